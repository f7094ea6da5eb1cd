/*
 * Immutable record of a user's profile: identity, email, names, avatar, sport, units, gender,
 * flags, weight, birth date, home location, follower counts, bio, equipment and invite code.
 * Equality and hashing cover all twenty fields, so two User objects are equal only when every
 * value matches, and a difference in any field, including the followed flag or a count, makes them
 * unequal in sets and maps. Getters return the fields as stored.
 */
package com.sytevel.trace.lib;

/**
 * Represents user's data.
 */
public final class User {
    /**
     * User unique identifier.
     */
    public final long mUserId;

    /**
     * User's email address.
     */
    public final String mEmail;

    /**
     * User's first name.
     */
    public final String mFirstName;

    /**
     * User's last name.
     */
    public final String mLastName;

    /**
     * User's avatar URL.
     */
    public final String mAvatarUrl;

    /**
     * User's sport
     */
    public final String mSport;

    /**
     * Units
     */
    public final String mUnits;

    /**
     * Gender
     */
    public final String mGender;

    /**
     * True if it's me
     */
    public final boolean mMe;

    /**
     * True if user has premium account
     */
    public final boolean mPremium;

    /**
     * Weight
     */
    public final double mWeight;

    /**
     * Date of birth
     */
    public final long mDateOfBirth;

    /**
     * Home location identifier
     */
    public final long mHomeLocationId;

    /**
     * Home location title
     */
    public final String mHomeLocationTitle;

    /**
     * Follower count
     */
    public final long mFollowerCount;

    /**
     * Following count
     */
    public final long mFollowingCount;

    /**
     * Bio
     */
    public final String mBio;

    /**
     * Equipment
     */
    public final String mEquipment;

    /**
     * Invite code
     */
    public final String mInviteCode;

    /**
     * Whether the user is currently followed
     */
    public final boolean mIsFollowed;

    /**
     * Twenty positional parameters, many of them String or long side by side; the compiler cannot
     * catch two swapped strings or two swapped longs, so call sites must follow this exact order.
     * Nothing is checked here, yet equals and hashCode later dereference every String field.
     */
    public User(long userId, String email, String firstName, String lastName, String avatarUrl, String sport, String units, String gender, boolean me, boolean premium, double weight, long dateOfBirth, long homeLocationId, String homeLocationTitle, long followerCount, long followingCount, String bio, String equipment, String inviteCode, boolean isFollowed) {
        this.mUserId = userId;
        this.mEmail = email;
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mAvatarUrl = avatarUrl;
        this.mSport = sport;
        this.mUnits = units;
        this.mGender = gender;
        this.mMe = me;
        this.mPremium = premium;
        this.mWeight = weight;
        this.mDateOfBirth = dateOfBirth;
        this.mHomeLocationId = homeLocationId;
        this.mHomeLocationTitle = homeLocationTitle;
        this.mFollowerCount = followerCount;
        this.mFollowingCount = followingCount;
        this.mBio = bio;
        this.mEquipment = equipment;
        this.mInviteCode = inviteCode;
        this.mIsFollowed = isFollowed;
    }

    /**
     * instanceof rejects null and other types before the cast.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof User)) {
            return false;
        }
        User o = (User) other;
        // Primitive fields compare with ==, strings with equals called on this object's fields, so
        // each String field here must be non-null or a NullPointerException is thrown; a null
        // string on the other object simply compares unequal.
        return this.mUserId == o.mUserId
                && this.mEmail.equals(o.mEmail)
                && this.mFirstName.equals(o.mFirstName)
                && this.mLastName.equals(o.mLastName)
                && this.mAvatarUrl.equals(o.mAvatarUrl)
                && this.mSport.equals(o.mSport)
                && this.mUnits.equals(o.mUnits)
                && this.mGender.equals(o.mGender)
                && this.mMe == o.mMe
                && this.mPremium == o.mPremium
                && this.mWeight == o.mWeight
                && this.mDateOfBirth == o.mDateOfBirth
                && this.mHomeLocationId == o.mHomeLocationId
                && this.mHomeLocationTitle.equals(o.mHomeLocationTitle)
                && this.mFollowerCount == o.mFollowerCount
                && this.mFollowingCount == o.mFollowingCount
                && this.mBio.equals(o.mBio)
                && this.mEquipment.equals(o.mEquipment)
                && this.mInviteCode.equals(o.mInviteCode)
                && this.mIsFollowed == o.mIsFollowed;
    }

    @Override
    public int hashCode() {
        // Multiplier-31 chain over the same twenty fields as equals, in the same order, so equal
        // objects hash alike; the int arithmetic overflows and wraps silently.
        int result = 17;
        // Folds the 64-bit id into 32 bits by XOR of its halves; for example id 5 gives 5, while
        // id 4294967297 (2^32+1) has high half 1 and low half 1, giving 0.
        result = 31 * result + (int) (mUserId ^ (mUserId >>> 32));
        result = 31 * result + mEmail.hashCode();
        result = 31 * result + mFirstName.hashCode();
        result = 31 * result + mLastName.hashCode();
        result = 31 * result + mAvatarUrl.hashCode();
        result = 31 * result + mSport.hashCode();
        result = 31 * result + mUnits.hashCode();
        result = 31 * result + mGender.hashCode();
        // Booleans contribute 1 or 0.
        result = 31 * result + (mMe ? 1 : 0);
        result = 31 * result + (mPremium ? 1 : 0);
        // Weight is turned into its IEEE 754 bit pattern and folded the same way as the long
        // fields; for example 0.0 has all-zero bits and contributes 0.
        result = 31 * result + (int) (Double.doubleToLongBits(mWeight) ^ (Double.doubleToLongBits(mWeight) >>> 32));
        // Date of birth, home location id and the two counts use the same high-half XOR fold as
        // the user id.
        result = 31 * result + (int) (mDateOfBirth ^ (mDateOfBirth >>> 32));
        result = 31 * result + (int) (mHomeLocationId ^ (mHomeLocationId >>> 32));
        result = 31 * result + mHomeLocationTitle.hashCode();
        result = 31 * result + (int) (mFollowerCount ^ (mFollowerCount >>> 32));
        result = 31 * result + (int) (mFollowingCount ^ (mFollowingCount >>> 32));
        result = 31 * result + mBio.hashCode();
        result = 31 * result + mEquipment.hashCode();
        result = 31 * result + mInviteCode.hashCode();
        result = 31 * result + (mIsFollowed ? 1 : 0);
        // Worked first step: for id 5, result 17 becomes 31*17 + 5 = 532 before the email hash is
        // added.
        return result;
    }

    /**
     * User's avatar URL.
     */
    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    /**
     * Bio
     */
    public String getBio() {
        return mBio;
    }

    /**
     * Date of birth
     */
    public long getDateOfBirth() {
        return mDateOfBirth;
    }

    /**
     * User's email address.
     */
    public String getEmail() {
        return mEmail;
    }

    /**
     * Equipment
     */
    public String getEquipment() {
        return mEquipment;
    }

    /**
     * User's first name.
     */
    public String getFirstName() {
        return mFirstName;
    }

    /**
     * Follower count
     */
    public long getFollowerCount() {
        return mFollowerCount;
    }

    /**
     * Following count
     */
    public long getFollowingCount() {
        return mFollowingCount;
    }

    /**
     * Gender
     */
    public String getGender() {
        return mGender;
    }

    /**
     * Home location identifier
     */
    public long getHomeLocationId() {
        return mHomeLocationId;
    }

    /**
     * Home location title
     */
    public String getHomeLocationTitle() {
        return mHomeLocationTitle;
    }

    /**
     * Invite code
     */
    public String getInviteCode() {
        return mInviteCode;
    }

    /**
     * Whether the user is currently followed
     */
    public boolean getIsFollowed() {
        return mIsFollowed;
    }

    /**
     * User's last name.
     */
    public String getLastName() {
        return mLastName;
    }

    /**
     * True if it's me
     */
    public boolean getMe() {
        return mMe;
    }

    /**
     * True if user has premium account
     */
    public boolean getPremium() {
        return mPremium;
    }

    /**
     * User's sport
     */
    public String getSport() {
        return mSport;
    }

    /**
     * Units
     */
    public String getUnits() {
        return mUnits;
    }

    /**
     * User unique identifier.
     */
    public long getUserId() {
        // Returns the id only; equality still compares all fields, so two objects with the same id
        // but different counts are unequal.
        return mUserId;
    }

    /**
     * Weight
     */
    public double getWeight() {
        return mWeight;
    }
}
