/*
 * Holds one suggested user as an immutable set of seven fields, with equals and hashCode both
 * covering all of them. The email list is the only collection, and whatever is in it when equals
 * or hashCode runs decides the result.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;

public final class SuggestedFriend {

    public final long mUserId;
    public final String mName;
    public final String mAvatarUrl;
    public final boolean mFollowing;
    public final String mHomeResort;
    /**
     * ArrayList equality goes element by element in order, so the same addresses in a different
     * order make two instances unequal.
     */
    public final ArrayList<String> mEmails;
    public final String mPhoneNumber;

    public SuggestedFriend(long userId, String name, String avatarUrl, boolean following, String homeResort, ArrayList<String> emails, String phoneNumber) {
        this.mUserId = userId;
        this.mName = name;
        this.mAvatarUrl = avatarUrl;
        this.mFollowing = following;
        this.mHomeResort = homeResort;
        // The list is stored by reference and not copied; changing it after the object is used as
        // a hash key changes its hash.
        this.mEmails = emails;
        this.mPhoneNumber = phoneNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SuggestedFriend)) {
            return false;
        }
        SuggestedFriend o = (SuggestedFriend)other;
        // Every object field on this side, mEmails included, must be non-null, or the call throws
        // NullPointerException.
        return this.mUserId == o.mUserId
                && this.mName.equals(o.mName)
                && this.mAvatarUrl.equals(o.mAvatarUrl)
                && this.mFollowing == o.mFollowing
                && this.mHomeResort.equals(o.mHomeResort)
                && this.mEmails.equals(o.mEmails)
                && this.mPhoneNumber.equals(o.mPhoneNumber);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (int) (mUserId ^ (mUserId >>> 32));
        result = 31 * result + mName.hashCode();
        result = 31 * result + mAvatarUrl.hashCode();
        result = 31 * result + (mFollowing ? 1 : 0);
        result = 31 * result + mHomeResort.hashCode();
        result = 31 * result + mEmails.hashCode();
        result = 31 * result + mPhoneNumber.hashCode();
        return result;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getName() {
        return mName;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public boolean getFollowing() {
        return mFollowing;
    }

    public String getHomeResort() {
        return mHomeResort;
    }

    public ArrayList<String> getEmails() {
        return mEmails;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

}
