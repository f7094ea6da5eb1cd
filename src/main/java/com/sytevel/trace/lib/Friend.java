/*
 * Immutable friend entry holding two user ids, first and last names, an avatar URL, and following
 * and follower flags. It has value equality over all seven fields and a hash code built from the
 * same fields, so equal objects hash alike.
 */
package com.sytevel.trace.lib;

public final class Friend {
    public final long mForUserId;
    public final long mUserId;
    public final String mFirstName;
    public final String mLastName;
    public final String mAvatarUrl;
    public final boolean mFollowing;
    public final boolean mFollower;

    public Friend(
            long forUserId,
            long userId,
            String firstName,
            String lastName,
            String avatarUrl,
            boolean following,
            boolean follower) {
        this.mForUserId = forUserId;
        this.mUserId = userId;
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mAvatarUrl = avatarUrl;
        this.mFollowing = following;
        this.mFollower = follower;
    }

    /**
     * A null or non-Friend argument fails the instanceof test and yields false; the three String
     * fields of this object are dereferenced, so they must be non-null.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Friend)) return false;
        Friend other = (Friend) obj;
        return true
            && mForUserId == other.mForUserId
            && mUserId == other.mUserId
            && mFirstName.equals(other.mFirstName)
            && mLastName.equals(other.mLastName)
            && mAvatarUrl.equals(other.mAvatarUrl)
            && mFollowing == other.mFollowing
            && mFollower == other.mFollower;
    }

    @Override
    public int hashCode() {
        // Seed 17, then multiply by 31 and add each field. A long folds its two halves: (1L << 32)
        // | 5 gives (int)(0x100000005 ^ 1) = 4. Each flag adds 1 or 0.
        int result = 17;
        result = 31 * result + (int)(mForUserId ^ (mForUserId >>> 32));
        result = 31 * result + (int)(mUserId ^ (mUserId >>> 32));
        result = 31 * result + mFirstName.hashCode();
        result = 31 * result + mLastName.hashCode();
        result = 31 * result + mAvatarUrl.hashCode();
        result = 31 * result + (mFollowing ? 1 : 0);
        result = 31 * result + (mFollower ? 1 : 0);
        return result;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public boolean getFollower() {
        return mFollower;
    }

    public boolean getFollowing() {
        return mFollowing;
    }

    public long getForUserId() {
        return mForUserId;
    }

    public String getLastName() {
        return mLastName;
    }

    public long getUserId() {
        return mUserId;
    }
}
