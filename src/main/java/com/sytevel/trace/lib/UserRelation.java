package com.sytevel.trace.lib;

/**
 * Immutable value whose public final fields and getters return the same values. equals is object
 * identity, so two relations with the same ids are not equal and a HashSet keeps both.
 */
public final class UserRelation {
    public final long mUserRelationId;
    public final long mUserId;
    public final String mFirstName;
    public final String mLastName;
    public final String mEmail;

    public UserRelation(
            long mUserRelationId,
            long mUserId,
            String mFirstName,
            String mLastName,
            String mEmail) {
        this.mUserRelationId = mUserRelationId;
        this.mUserId = mUserId;
        this.mFirstName = mFirstName;
        this.mLastName = mLastName;
        this.mEmail = mEmail;
    }

    public long getUserRelationId() {
        return mUserRelationId;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    /** email of given user */
    public String getEmail() {
        return mEmail;
    }
}
