/*
 * Immutable GPS fix holding latitude, longitude, altitude, accuracy and a timestamp, all fixed by
 * the constructor with no range or unit checks.
 */
package com.sytevel.trace.lib;

/**
 * A GPS fix with its accuracy and timestamp.
 */
public final class GpsLocation {
    public final double mLat;
    public final double mLon;
    public final double mAlt;
    public final double mAccuracy;
    public final long mTimestamp;

    /**
     * Arguments are stored in order without validation, so NaN or out-of-range coordinates pass
     * through unchanged.
     */
    public GpsLocation(double lat,
            double lon,
            double alt,
            double accuracy,
            long timestamp) {
        mLat = lat;
        mLon = lon;
        mAlt = alt;
        mAccuracy = accuracy;
        mTimestamp = timestamp;
    }

    public double getAccuracy() {
        return mAccuracy;
    }

    public double getAlt() {
        return mAlt;
    }

    public double getLat() {
        return mLat;
    }

    public double getLon() {
        return mLon;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

}
