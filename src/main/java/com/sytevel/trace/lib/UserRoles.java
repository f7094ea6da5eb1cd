package com.sytevel.trace.lib;

/**
 * equals and hashCode read the same six fields, so equal roles always hash alike. mRole and
 * mFeatures must be non-null, or both methods throw NullPointerException.
 */
public final class UserRoles {
    public final long mRoleId;
    public final long mUserId;
    public final long mPlayerId;
    public final long mTeamId;
    public final String mRole;
    public final String mFeatures;

    public static final String USER_ROLE_COACH = "coach";
    public static final String USER_ROLE_PARENT = "parent";
    public static final String USER_ROLE_PLAYER = "player";
    public static final String USER_ROLE_SCOREKEEPER = "scorekeeper";

    public UserRoles(
            long mRoleId,
            long mUserId,
            long mPlayerId,
            long mTeamId,
            String mRole,
            String mFeatures) {
        this.mRoleId = mRoleId;
        this.mUserId = mUserId;
        this.mPlayerId = mPlayerId;
        this.mTeamId = mTeamId;
        this.mRole = mRole;
        this.mFeatures = mFeatures;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UserRoles)) return false;
        UserRoles other = (UserRoles) o;
        // instanceof is false for null, so equals(null) returns false. Roles compare with
        // case-sensitive String.equals, so "Coach" does not match USER_ROLE_COACH.
        return mRoleId == other.mRoleId
                && mUserId == other.mUserId
                && mPlayerId == other.mPlayerId
                && mTeamId == other.mTeamId
                && mRole.equals(other.mRole)
                && mFeatures.equals(other.mFeatures);
    }

    @Override
    public int hashCode() {
        // The 17 seed and the 31 multiplier make field order matter, so swapping two ids changes
        // the hash.
        int result = 17;
        // Folds a long into an int as Long.hashCode does. For example, 4294967298 (2^32 + 2) gives
        // 2 ^ 1 = 3.
        result = 31 * result + (int) (mRoleId ^ (mRoleId >>> 32));
        result = 31 * result + (int) (mUserId ^ (mUserId >>> 32));
        result = 31 * result + (int) (mPlayerId ^ (mPlayerId >>> 32));
        result = 31 * result + (int) (mTeamId ^ (mTeamId >>> 32));
        result = 31 * result + mRole.hashCode();
        result = 31 * result + mFeatures.hashCode();
        return result;
    }

    public long getRoleId() {
        return mRoleId;
    }

    public long getUserId() {
        return mUserId;
    }

    public long getPlayerId() {
        return mPlayerId;
    }

    public long getTeamId() {
        return mTeamId;
    }

    public String getRole() {
        return mRole;
    }

    public String getFeatures() {
        return mFeatures;
    }
}
