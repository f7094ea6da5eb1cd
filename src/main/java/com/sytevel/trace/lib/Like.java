/*
 * Immutable value recording that one user liked one item, where the item is named by an id plus a
 * type string. Equality and hashing use all four fields, so Likes can be set members or map keys.
 */
package com.sytevel.trace.lib;

public final class Like {
    /** Like must indicate which item is liked */
    public final long mLikableId;
    public final String mLikableType;
    /** Like must keep user friendly name */
    public final String mUserName;
    public final long mUserId;

    public Like(
            long likableId,
            String likableType,
            String userName,
            long userId) {
        this.mLikableId = likableId;
        this.mLikableType = likableType;
        this.mUserName = userName;
        this.mUserId = userId;
    }

    public long getLikableId() {
        return mLikableId;
    }

    public String getLikableType() {
        return mLikableType;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof and returns false. Both string fields must be non-null,
        // or this comparison and hashCode throw NullPointerException.
        if (!(o instanceof Like)) {
            return false;
        }
        Like other = (Like)o;
        return mLikableId == other.mLikableId
            && mLikableType.equals(other.mLikableType)
            && mUserName.equals(other.mUserName)
            && mUserId == other.mUserId;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // for long-type need #(long) to #(int)
        result = 31 * result + (int)(mLikableId ^ (mLikableId >>> 32));
        result = 31 * result + mLikableType.hashCode();
        result = 31 * result + mUserName.hashCode();
        result = 31 * result + (int)(mUserId ^ (mUserId >>> 32));
        return result;
    }
}
