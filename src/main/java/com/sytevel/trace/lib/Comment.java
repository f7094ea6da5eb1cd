/*
 * Immutable value type for a comment: the ids of the comment and of the item it is attached to,
 * that item's type string, a date as a long, two flags, the message, and the author's id, image
 * URL and name. equals and hashCode both use all ten fields, so two instances with identical
 * contents are equal and hash alike, which keeps them usable as keys in hash-based collections.
 */
package com.sytevel.trace.lib;

public final class Comment
{
    public final long mCommentId;
    public final long mCommentableId;
    public final String mCommentableType;
    public final long mDate;
    public final boolean mIsDeletable;
    public final boolean mIsLike;
    public final String mMessage;
    public final long mUserId;
    public final String mUserImageUrl;
    public final String mUserName;

    public Comment(long commentId, long commentableId, String commentableType, long date, boolean isDeletable, boolean isLike, String message, long userId, String userImageUrl, String userName)
    {
        this.mCommentId = commentId;
        this.mCommentableId = commentableId;
        this.mCommentableType = commentableType;
        this.mDate = date;
        this.mIsDeletable = isDeletable;
        this.mIsLike = isLike;
        this.mMessage = message;
        this.mUserId = userId;
        this.mUserImageUrl = userImageUrl;
        this.mUserName = userName;
    }

    /**
     * Any argument that is not a Comment, including null, fails the instanceof test and yields
     * false. Strings are compared by calling equals on this object's values, so a null string
     * field here throws NullPointerException.
     */
    public boolean equals(Object obj)
    {
        boolean result = false;
        if (!(obj instanceof Comment)) {
            return result;
        }
        Comment other = (Comment)obj;
        if ((this.mCommentId == other.mCommentId) && (this.mCommentableId == other.mCommentableId) && (this.mCommentableType.equals(other.mCommentableType)) && (this.mDate == other.mDate) && (this.mIsDeletable == other.mIsDeletable) && (this.mIsLike == other.mIsLike) && (this.mMessage.equals(other.mMessage)) && (this.mUserId == other.mUserId) && (this.mUserImageUrl.equals(other.mUserImageUrl)) && (this.mUserName.equals(other.mUserName))) {
            result = true;
        }
        return result;
    }

    public long getCommentId()
    {
        return this.mCommentId;
    }

    public long getCommentableId()
    {
        return this.mCommentableId;
    }

    public String getCommentableType()
    {
        return this.mCommentableType;
    }

    public long getDate()
    {
        return this.mDate;
    }

    public boolean getIsDeletable()
    {
        return this.mIsDeletable;
    }

    public boolean getIsLike()
    {
        return this.mIsLike;
    }

    public String getMessage()
    {
        return this.mMessage;
    }

    public long getUserId()
    {
        return this.mUserId;
    }

    public String getUserImageUrl()
    {
        return this.mUserImageUrl;
    }

    public String getUserName()
    {
        return this.mUserName;
    }

    /**
     * Starts at 527 (17 times 31) and folds each field in with a factor of 31. Long fields are
     * reduced to an int by XORing the high 32 bits into the low ones, since >>> binds tighter than
     * ^: a mCommentId of 1 gives 1 ^ 0 = 1 and a starting hash of 528. Booleans add 1 or 0, and
     * strings add their own hashCode, so a null string fails here as well.
     */
    public int hashCode()
    {
        int hash = 527 + (int)(this.mCommentId ^ this.mCommentId >>> 32);
        hash = 31 * hash + (int)(this.mCommentableId ^ this.mCommentableId >>> 32);
        hash = 31 * hash + this.mCommentableType.hashCode();
        hash = 31 * hash + (int)(this.mDate ^ this.mDate >>> 32);
        hash = 31 * hash + (this.mIsDeletable ? 1 : 0);
        hash = 31 * hash + (this.mIsLike ? 1 : 0);
        hash = 31 * hash + this.mMessage.hashCode();
        hash = 31 * hash + (int)(this.mUserId ^ this.mUserId >>> 32);
        hash = 31 * hash + this.mUserImageUrl.hashCode();
        hash = 31 * hash + this.mUserName.hashCode();
        return hash;
    }
}
