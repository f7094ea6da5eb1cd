/*
 * Holds one story record as an immutable value: fifteen public final fields set once by the
 * constructor, readable directly or through matching getters. equals and hashCode both cover every
 * field in the same order, so two stories with the same values compare equal and hash alike, which
 * lets them serve as set members or map keys. The STORY_TYPE constants give named values for
 * mStoryType, but the constructor does not check the value against them.
 */
package com.sytevel.trace.lib;

public final class Story {

    public final static long STORY_TYPE_UNKNOWN = 0;
    public final static long STORY_TYPE_VISIT_ADDED = 1;
    public final static long STORY_TYPE_FRIEND_ADDED = 2;
    public final static long STORY_TYPE_VIDEO_ADDED = 3;
    /**
     * STORY_TYPE_ANY is -1, below every other type code; in hashCode the mStoryType term is 0 for
     * both -1 and 0, so ANY and UNKNOWN hash alike there, though equals still tells them apart.
     */
    public final static long STORY_TYPE_ANY = -1;

    public final String mContextData;
    public final long mContextId;
    public final String mContextLocation;
    public final String mContextLocationName;
    public final String mContextUrl;
    public final long mDate;
    public final long mStoryId;
    public final long mStoryType;
    public final boolean mIsLiked;
    public final long mNumberOfComments;
    public final long mNumberOfLikes;
    public final long mUserId;
    public final String mUserImageUrl;
    public final String mUserName;
    public final String mUpdatedAt;

    /**
     * Stores each argument as given with no checks; the seven String arguments must be non-null,
     * because equals and hashCode call methods on them.
     */
    public Story(
            String contextData,
            long contextId,
            String contextLocation,
            String contextLocationName,
            String contextUrl,
            long date,
            long storyId,
            long storyType,
            boolean isLiked,
            long numberOfComments,
            long numberOfLikes,
            long userId,
            String userImageUrl,
            String userName,
            String updatedAt) {
        this.mContextData = contextData;
        this.mContextId = contextId;
        this.mContextLocation = contextLocation;
        this.mContextLocationName = contextLocationName;
        this.mContextUrl = contextUrl;
        this.mDate = date;
        this.mStoryId = storyId;
        this.mStoryType = storyType;
        this.mIsLiked = isLiked;
        this.mNumberOfComments = numberOfComments;
        this.mNumberOfLikes = numberOfLikes;
        this.mUserId = userId;
        this.mUserImageUrl = userImageUrl;
        this.mUserName = userName;
        this.mUpdatedAt = updatedAt;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false instead of throwing; Story
        // is final, so no subclass can make this check asymmetric.
        if (!(other instanceof Story)) {
            return false;
        }
        Story o = (Story)other;
        // Strings are compared by value and primitives with ==; a null String field in this object
        // throws NullPointerException when reached, while a null in the other object only makes
        // that comparison false.
        return this.mContextData.equals(o.mContextData)
                && this.mContextId == o.mContextId
                && this.mContextLocation.equals(o.mContextLocation)
                && this.mContextLocationName.equals(o.mContextLocationName)
                && this.mContextUrl.equals(o.mContextUrl)
                && this.mDate == o.mDate
                && this.mStoryId == o.mStoryId
                && this.mStoryType == o.mStoryType
                && this.mIsLiked == o.mIsLiked
                && this.mNumberOfComments == o.mNumberOfComments
                && this.mNumberOfLikes == o.mNumberOfLikes
                && this.mUserId == o.mUserId
                && this.mUserImageUrl.equals(o.mUserImageUrl)
                && this.mUserName.equals(o.mUserName)
                && this.mUpdatedAt.equals(o.mUpdatedAt);
    }

    @Override
    public int hashCode() {
        // Each field's hash is added to 31 times the running total, starting from 17, so a change
        // in any one field usually changes the result.
        int result = 17;
        result = 31 * result + mContextData.hashCode();
        // A long is folded to an int by XOR of its high and low halves: 5 gives 5, while -1 gives
        // 0xFFFFFFFF00000000, whose low 32 bits are 0.
        result = 31 * result + (int) (mContextId ^ (mContextId >>> 32));
        result = 31 * result + mContextLocation.hashCode();
        result = 31 * result + mContextLocationName.hashCode();
        result = 31 * result + mContextUrl.hashCode();
        result = 31 * result + (int) (mDate ^ (mDate >>> 32));
        result = 31 * result + (int) (mStoryId ^ (mStoryId >>> 32));
        result = 31 * result + (int) (mStoryType ^ (mStoryType >>> 32));
        // A boolean contributes 1 for true and 0 for false.
        result = 31 * result + (mIsLiked ? 1 : 0);
        result = 31 * result + (int) (mNumberOfComments ^ (mNumberOfComments >>> 32));
        result = 31 * result + (int) (mNumberOfLikes ^ (mNumberOfLikes >>> 32));
        result = 31 * result + (int) (mUserId ^ (mUserId >>> 32));
        result = 31 * result + mUserImageUrl.hashCode();
        result = 31 * result + mUserName.hashCode();
        result = 31 * result + mUpdatedAt.hashCode();
        return result;
    }

    public String getContextData() {
        return mContextData;
    }

    public long getContextId() {
        return mContextId;
    }

    public String getContextLocation() {
        return mContextLocation;
    }

    public String getContextLocationName() {
        return mContextLocationName;
    }

    public String getContextUrl() {
        return mContextUrl;
    }

    public long getDate() {
        return mDate;
    }

    public boolean getIsLiked() {
        return mIsLiked;
    }

    public long getNumberOfComments() {
        return mNumberOfComments;
    }

    public long getNumberOfLikes() {
        return mNumberOfLikes;
    }

    public long getStoryId() {
        return mStoryId;
    }

    public long getStoryType() {
        return mStoryType;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getUserImageUrl() {
        return mUserImageUrl;
    }

    public String getUserName() {
        return mUserName;
    }

}
