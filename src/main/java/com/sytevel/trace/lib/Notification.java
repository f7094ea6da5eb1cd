/*
 * Immutable record of one notification. It holds when it happened, its message and type, and the
 * acting user with name and avatar link. It also holds a visit reference, the story concerned with
 * its owner name and image link, and a hidden flag. The constructor stores each argument as given,
 * and each getter returns its field.
 */
package com.sytevel.trace.lib;

import java.util.Date;

public final class Notification {
    public final long mNotificationId;
    /**
     * java.util.Date is mutable and is stored and returned by reference, so changing the Date
     * obtained from getDate changes this notification's date too.
     */
    public final Date mDate;
    public final String mMessage;
    public final String mType;
    public final long mUserId;
    public final String mUserName;
    public final String mUserAvatarUrl;
    /**
     * mVisitId and mVisitUserId are stored independently of mUserId and mStoryId, and the
     * constructor ties none of them together.
     */
    public final long mVisitId;
    public final long mVisitUserId;
    public final long mStoryId;
    public final String mStoryUserName;
    public final String mStoryImageUrl;
    public final boolean mHidden;

    /**
     * Known values for mType. Compare with equals, because the type is whatever string the
     * constructor received and other values are not rejected.
     */
    public static final String NOTIF_TYPE_LIKE = "like";
    public static final String NOTIF_TYPE_COMMENT = "comment";
    public static final String NOTIF_TYPE_FOLLOW = "follow";

    public Notification(
            long notificationId,
            Date date,
            String message,
            String type,
            long userId,
            String userName,
            String userAvatarUrl,
            long visitId,
            long visitUserId,
            long storyId,
            String storyUserName,
            String storyImageUrl,
            boolean hidden) {
        this.mNotificationId = notificationId;
        this.mDate = date;
        this.mMessage = message;
        this.mType = type;
        this.mUserId = userId;
        this.mUserName = userName;
        this.mUserAvatarUrl = userAvatarUrl;
        this.mVisitId = visitId;
        this.mVisitUserId = visitUserId;
        this.mStoryId = storyId;
        this.mStoryUserName = storyUserName;
        this.mStoryImageUrl = storyImageUrl;
        this.mHidden = hidden;
    }

    public Date getDate() {
        return mDate;
    }

    public boolean getHidden() {
        return mHidden;
    }

    public String getMessage() {
        return mMessage;
    }

    public long getNotificationId() {
        return mNotificationId;
    }

    public long getStoryId() {
        return mStoryId;
    }

    public String getStoryImageUrl() {
        return mStoryImageUrl;
    }

    public String getStoryUserName() {
        return mStoryUserName;
    }

    public String getType() {
        return mType;
    }

    public String getUserAvatarUrl() {
        return mUserAvatarUrl;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public long getVisitId() {
        return mVisitId;
    }

    public long getVisitUserId() {
        return mVisitUserId;
    }
}
