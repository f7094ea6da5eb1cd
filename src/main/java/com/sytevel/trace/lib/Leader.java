package com.sytevel.trace.lib;

/**
 * Information about one leader in the leaderboard.
 */
public final class Leader {
    /**
     * Compare leaders by mUserId rather than by object, because this class does not override
     * equals.
     */
    public final long mUserId;

    /**
     * Name of the user.
     */
    public final String mUserName;

    /**
     * Sport the user plays.
     */
    public final String mUserSport;

    /**
     * URL of the user's avatar.
     */
    public final String mAvatarUrl;

    /**
     * Leader's rank among leaders in the range.
     */
    public final long mRank;

    /**
     * Name of the leader's location.
     */
    public final String mLocationName;

    /**
     * Leader's value of the selected stat.
     */
    public final double mStatValue;

    public final boolean mFollowing;

    public final long mVisitId;

    /**
     * Every value is stored as given, without checks. The fields are final, so a Leader cannot
     * change after construction.
     */
    public Leader(
            long userId,
            String userName,
            String userSport,
            String avatarUrl,
            long rank,
            String locationName,
            double statValue,
            boolean following,
            long visitId) {
        mUserId = userId;
        mUserName = userName;
        mUserSport = userSport;
        mAvatarUrl = avatarUrl;
        // mRank is stored independently; nothing here ties it to the leader's position in a
        // Leaderboard's list.
        mRank = rank;
        mLocationName = locationName;
        mStatValue = statValue;
        mFollowing = following;
        mVisitId = visitId;
    }

    /**
     * URL of the user's avatar.
     */
    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public boolean getFollowing() {
        return mFollowing;
    }

    /**
     * Name of the leader's location.
     */
    public String getLocationName() {
        return mLocationName;
    }

    /**
     * Leader's rank among leaders in the range.
     */
    public long getRank() {
        return mRank;
    }

    /**
     * Leader's value of the selected stat.
     */
    public double getStatValue() {
        return mStatValue;
    }

    public long getUserId() {
        return mUserId;
    }

    /**
     * Name of the user.
     */
    public String getUserName() {
        return mUserName;
    }

    /**
     * Sport the user plays.
     */
    public String getUserSport() {
        return mUserSport;
    }

    public long getVisitId() {
        return mVisitId;
    }

}
