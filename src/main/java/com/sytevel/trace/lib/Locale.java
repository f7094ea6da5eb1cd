/*
 * Immutable value naming one location by id, title and name, tagged with a user id. Equality and
 * hashing cover all four fields, so two Locales with the same location id but different mForUserId
 * are unequal.
 */
package com.sytevel.trace.lib;

public final class Locale {
    public final long mLocationId;
    public final String mTitle;
    public final String mName;
    public final long mForUserId;

    public Locale(
            long locationId,
            String title,
            String name,
            long forUserId
    ) {
        this.mLocationId = locationId;
        this.mTitle = title;
        this.mName = name;
        this.mForUserId = forUserId;
    }

    public long getForUserId() { return mForUserId; }

    public long getLocationId() {
        return mLocationId;
    }

    public String getName() { return mName; }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof and returns false. mTitle and mName must be non-null
        // for this comparison and for hashCode.
        if (!(o instanceof Locale)) {
            return false;
        }
        Locale other = (Locale)o;
        return mLocationId == other.mLocationId
            && mTitle.equals(other.mTitle)
            && mName.equals(other.mName)
            && mForUserId == other.mForUserId;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // for long-type need #(long) to #(int)
        result = 31 * result + (int)(mLocationId ^ (mLocationId >>> 32));
        result = 31 * result + mTitle.hashCode();
        result = 31 * result + mName.hashCode();
        result = 31 * result + (int)(mForUserId ^ (mForUserId >>> 32));
        return result;
    }
}
