/*
 * Immutable player profile: ids, contact and display strings, body measurements, birth date, a
 * positions value, a current stat id and a flag named mMe. equals and hashCode cover the same 17
 * fields, so two instances built from identical arguments are equal and hash alike. Every string
 * field must be non-null, because equals and hashCode call a method on each one.
 */
package com.sytevel.trace.lib;

public final class Player {
    /**
     * Each role is a distinct power of two from 1 up to 131072.
     * The roles can be OR-ed into one long without overlapping; for example, ROLE_GOALKEEPER |
     * ROLE_COACH = 65537.
     */
    public static final long ROLE_ATTACKING_MIDFIELDER = 1024L;
    public static final long ROLE_CENTER_BACK = 32L;
    public static final long ROLE_CENTER_FORWARD = 32768L;
    public static final long ROLE_CENTRAL_MIDFIELDER = 512L;
    public static final long ROLE_COACH = 65536L;
    public static final long ROLE_DEFENDING_MIDFIELDER = 256L;
    public static final long ROLE_GOALKEEPER = 1L;
    public static final long ROLE_LEFT_BACK = 8L;
    public static final long ROLE_LEFT_WINGER = 2048L;
    public static final long ROLE_LEFT_WING_BACK = 64L;
    public static final long ROLE_OTHER = 131072L;
    public static final long ROLE_RIGHT_BACK = 16L;
    public static final long ROLE_RIGHT_WINGER = 4096L;
    public static final long ROLE_RIGHT_WING_BACK = 128L;
    public static final long ROLE_SECOND_STRIKER = 16384L;
    public static final long ROLE_STOPPER = 4L;
    public static final long ROLE_STRIKER = 8192L;
    public static final long ROLE_SWEEPER = 2L;
    public final boolean mMe;
    public final double mWeight;
    public final double mHeight;
    public final long mDateOfBirth;
    /**
     * Compared and hashed as one whole long; this class never tests individual bits of it.
     */
    public final long mPositions;
    public final long mUserId;
    public final long mPlayerId;
    public final long mTeamId;
    public final long mCurrentStatId;
    public final String mEmail;
    public final String mFirstName;
    public final String mLastName;
    public final String mAvatarUrl;
    public final String mUnits;
    public final String mGender;
    public final String mHomeLocationTitle;
    public final String mBio;

    /**
     * Arguments come as ids, then strings, then mMe, measurements and birth date, then home
     * location, bio, positions and currentStatId. Several neighbouring long or String arguments
     * can be swapped without a compile error.
     */
    public Player(long userId, long playerId, long teamId, String email, String firstName, String lastName, String avatarUrl, String units, String gender, boolean me, double weight, double height, long dateOfBirth, String homeLocationTitle, String bio, long positions, long currentStatId) {
        this.mUserId = userId;
        this.mPlayerId = playerId;
        this.mTeamId = teamId;
        this.mEmail = email;
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mAvatarUrl = avatarUrl;
        this.mUnits = units;
        this.mGender = gender;
        this.mMe = me;
        this.mWeight = weight;
        this.mHeight = height;
        this.mDateOfBirth = dateOfBirth;
        this.mHomeLocationTitle = homeLocationTitle;
        this.mBio = bio;
        this.mPositions = positions;
        this.mCurrentStatId = currentStatId;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) returns false; because the class is final,
        // no subclass can break symmetry.
        if (!(obj instanceof Player)) {
            return false;
        }
        Player other = (Player) obj;
        // Strings compare by content through String.equals and primitives by ==, field by field
        // over the same set that hashCode uses.
        if (this.mUserId == other.mUserId && this.mPlayerId == other.mPlayerId && this.mTeamId == other.mTeamId && this.mEmail.equals(other.mEmail) && this.mFirstName.equals(other.mFirstName) && this.mLastName.equals(other.mLastName) && this.mAvatarUrl.equals(other.mAvatarUrl) && this.mUnits.equals(other.mUnits) && this.mGender.equals(other.mGender) && this.mMe == other.mMe && this.mWeight == other.mWeight && this.mHeight == other.mHeight && this.mDateOfBirth == other.mDateOfBirth && this.mHomeLocationTitle.equals(other.mHomeLocationTitle) && this.mBio.equals(other.mBio) && this.mPositions == other.mPositions && this.mCurrentStatId == other.mCurrentStatId) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int meHash;
        // Standard 31-multiplier chain seeded with 17. Each long contributes x ^ (x >>> 32); for x
        // = 4294967297 that fold is 4294967296, whose low 32 bits are 0. This first stretch runs
        // in long arithmetic because the fields are long, and the single (int) cast keeps the same
        // low 32 bits that int arithmetic would give.
        int result = (int) ((((((((((((((17 * 31) + (this.mUserId ^ (this.mUserId >>> 32))) * 31) + (this.mPlayerId ^ (this.mPlayerId >>> 32))) * 31) + (this.mTeamId ^ (this.mTeamId >>> 32))) * 31) + this.mEmail.hashCode()) * 31) + this.mFirstName.hashCode()) * 31) + this.mLastName.hashCode()) * 31) + this.mAvatarUrl.hashCode()) * 31;
        // A double is hashed through its bit pattern, which is then folded like a long.
        long weightBits = Double.doubleToLongBits(this.mWeight);
        int result2 = (((result + this.mUnits.hashCode()) * 31) + this.mGender.hashCode()) * 31;
        if (this.mMe) {
            meHash = 1;
        } else {
            meHash = 0;
        }
        // Continues the chain in int: mMe counts as 1 or 0, followed by weight, height and birth
        // date, each folded and cast to int before it is added.
        int result3 = ((((((result2 + meHash) * 31) + ((int) (weightBits ^ (weightBits >>> 32)))) * 31) + ((int) (Double.doubleToLongBits(this.mHeight) ^ (Double.doubleToLongBits(this.mHeight) >>> 32)))) * 31) + ((int) (this.mDateOfBirth ^ (this.mDateOfBirth >>> 32)));
        // Reordering these terms would change the hash values but not their agreement with equals,
        // as long as both still cover the same fields.
        return (((((((result3 * 31) + this.mHomeLocationTitle.hashCode()) * 31) + this.mBio.hashCode()) * 31) + ((int) (this.mPositions ^ (this.mPositions >>> 32)))) * 31) + ((int) (this.mCurrentStatId ^ (this.mCurrentStatId >>> 32)));
    }

    public String getAvatarUrl() {
        return this.mAvatarUrl;
    }

    public String getBio() {
        return this.mBio;
    }

    public long getCurrentStatId() {
        return this.mCurrentStatId;
    }

    public long getDateOfBirth() {
        return this.mDateOfBirth;
    }

    public String getEmail() {
        return this.mEmail;
    }

    public String getFirstName() {
        return this.mFirstName;
    }

    public String getGender() {
        return this.mGender;
    }

    public double getHeight() {
        return this.mHeight;
    }

    public String getHomeLocationTitle() {
        return this.mHomeLocationTitle;
    }

    public String getLastName() {
        return this.mLastName;
    }

    public boolean getMe() {
        return this.mMe;
    }

    public long getPlayerId() {
        return this.mPlayerId;
    }

    public long getPositions() {
        return this.mPositions;
    }

    public long getTeamId() {
        return this.mTeamId;
    }

    public String getUnits() {
        return this.mUnits;
    }

    public long getUserId() {
        return this.mUserId;
    }

    public double getWeight() {
        return this.mWeight;
    }
}
