/*
 * Immutable holder for one GPS sample: altitude, latitude, longitude, speed and a packet
 * timestamp, all stored as doubles and exposed through matching getters. No validation or unit
 * conversion happens, so values keep whatever units and ranges the caller passed.
 */
package com.sytevel.trace.lib;

/**
 * GPS data point
 */
public final class TrackPoint {
    /**
     * Altitude
     */
    public final double mAltitude;

    /**
     * Latitude
     */
    public final double mLatitude;

    /**
     * Longitude
     */
    public final double mLongitude;

    /**
     * Speed
     */
    public final double mSpeed;

    /**
     * Packet timestamp
     */
    public final double mTime;

    /**
     * Arguments go straight into final fields in the order altitude, latitude, longitude, speed,
     * time; swapping latitude and longitude at a call site compiles without complaint.
     */
    public TrackPoint(double altitude, double latitude, double longitude, double speed, double time) {
        this.mAltitude = altitude;
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.mSpeed = speed;
        this.mTime = time;
    }

    /**
     * Altitude
     */
    public double getAltitude() {
        return mAltitude;
    }

    /**
     * Latitude
     */
    public double getLatitude() {
        return mLatitude;
    }

    /**
     * Longitude
     */
    public double getLongitude() {
        return mLongitude;
    }

    /**
     * Speed
     */
    public double getSpeed() {
        return mSpeed;
    }

    /**
     * Packet timestamp
     */
    public double getTime() {
        return mTime;
    }
}
