/*
 * Holds the weather reading for a visit's location as immutable public fields set once by the
 * constructor, with a getter for each field. It defines no equals or hashCode, so instances
 * compare by identity.
 */
package com.sytevel.trace.lib;

import java.util.Date;

public final class VisitWeather {
    public final long mLocationId;
    public final String mIcon;
    /**
     * mSunrise, mSunset and mTime are kept as the Date references passed in, and their getters
     * return the same objects. Changing one changes what every holder sees.
     */
    public final Date mSunrise;
    public final Date mSunset;
    public final double mTide;
    public final Date mTime;
    public final double mWaveBearing;
    public final double mWaveHeight;
    public final double mWavePeriod;
    /**
     * mWindSpeed and mWindStrength are stored as separate values; neither is derived from the
     * other here.
     */
    public final double mWindSpeed;
    public final double mWindStrength;
    public final double mTemperature;
    public final double mTemperatureMin;
    public final double mTemperatureMax;
    public final double mHumidity;
    public final double mPressure;
    public final String mConditions;

    /**
     * Arguments are positional. The ten doubles from mWaveBearing to mPressure are adjacent, so a
     * swapped pair compiles without error and shows only as a wrong value.
     */
    public VisitWeather(long mLocationId, String mIcon, Date mSunrise, Date mSunset, double mTide, Date mTime, double mWaveBearing, double mWaveHeight, double mWavePeriod, double mWindSpeed, double mWindStrength, double mTemperature, double mTemperatureMin, double mTemperatureMax, double mHumidity, double mPressure, String mConditions) {
        this.mLocationId = mLocationId;
        this.mIcon = mIcon;
        this.mSunrise = mSunrise;
        this.mSunset = mSunset;
        this.mTide = mTide;
        this.mTime = mTime;
        this.mWaveBearing = mWaveBearing;
        this.mWaveHeight = mWaveHeight;
        this.mWavePeriod = mWavePeriod;
        this.mWindSpeed = mWindSpeed;
        this.mWindStrength = mWindStrength;
        this.mTemperature = mTemperature;
        this.mTemperatureMin = mTemperatureMin;
        this.mTemperatureMax = mTemperatureMax;
        this.mHumidity = mHumidity;
        this.mPressure = mPressure;
        this.mConditions = mConditions;
    }

    public String getConditions() {
        return mConditions;
    }

    public double getHumidity() {
        return mHumidity;
    }

    /**
     * Weather condition icon identifier
     */
    public String getIcon() {
        return mIcon;
    }
    public long getLocationId() {
        return mLocationId;
    }
    /**
     * Pressure
     */
    public double getPressure() {
        return mPressure;
    }

    /**
     * Sunrise time
     */
    public Date getSunrise() {
        return mSunrise;
    }
    /**
     * Sunset time
     */
    public Date getSunset() {
        return mSunset;
    }
    /**
     * Temperature
     */
    public double getTemperature() {
        return mTemperature;
    }
    /**
     * mTemperatureMin and mTemperatureMax are stored as given. Nothing checks that min is not
     * above max or that mTemperature lies between them.
     */
    public double getTemperatureMax() {
        return mTemperatureMax;
    }
    public double getTemperatureMin() {
        return mTemperatureMin;
    }
    public double getTide() {
        return mTide;
    }

    /**
     * Time of this reading
     */
    public Date getTime() {
        return mTime;
    }
    /**
     * Wave bearing direction
     */
    public double getWaveBearing() {
        return mWaveBearing;
    }
    /**
     * Wave height
     */
    public double getWaveHeight() {
        return mWaveHeight;
    }
    /**
     * Wave period
     */
    public double getWavePeriod() {
        return mWavePeriod;
    }
    /**
     * Wind speed
     */
    public double getWindSpeed() {
        return mWindSpeed;
    }
    /**
     * Wind strength
     */
    public double getWindStrength() {
        return mWindStrength;
    }
}
