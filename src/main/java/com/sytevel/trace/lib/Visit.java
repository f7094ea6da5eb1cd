/*
 * Holds one visit's record as immutable public fields set once by a single constructor, with a
 * getter for every field. Callers may read either the field or its getter and get the same value.
 * It defines no equals or hashCode, so instances compare by identity.
 */
package com.sytevel.trace.lib;

import java.util.Date;

/**
 * Because equals and hashCode are not overridden, two Visit objects with equal fields still
 * compare unequal and hash apart in sets and maps.
 */
public final class Visit {
    public final long mVisitId;
    public final long mUserId;
    /**
     * The Date is kept as the reference passed in, and getVisitDate returns that same object, so
     * changing it changes the date that every holder of this visit sees.
     */
    public final Date mVisitDate;
    public final String mUpdateTime;
    public final String mDeviceType;
    public final String mEquipment;
    public final String mLocationName;
    public final long mSegmentCount;
    public final String mSeason;
    public final String mSessionSheetUrl;
    public final String mTrackUrl;
    public final String mTrackPaddleUrl;
    public final boolean mSynced;
    public final String mSport;
    public final String mStatsData;

    /**
     * Arguments are positional, and several share a type: ten Strings and three longs. Swapped
     * arguments of the same type compile without error, so keep callers in the same order as the
     * field list.
     */
    public Visit(long mVisitId, long mUserId, Date mVisitDate, String mUpdateTime, String mDeviceType, String mEquipment, String mLocationName, long mSegmentCount, String mSeason, String mSessionSheetUrl, String mTrackUrl, String mTrackPaddleUrl, boolean mSynced, String mSport, String mStatsData) {
        this.mVisitId = mVisitId;
        this.mUserId = mUserId;
        this.mVisitDate = mVisitDate;
        this.mUpdateTime = mUpdateTime;
        this.mDeviceType = mDeviceType;
        this.mEquipment = mEquipment;
        this.mLocationName = mLocationName;
        this.mSegmentCount = mSegmentCount;
        this.mSeason = mSeason;
        this.mSessionSheetUrl = mSessionSheetUrl;
        this.mTrackUrl = mTrackUrl;
        this.mTrackPaddleUrl = mTrackPaddleUrl;
        this.mSynced = mSynced;
        this.mSport = mSport;
        this.mStatsData = mStatsData;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getEquipment() {
        return mEquipment;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public String getSeason() {
        return mSeason;
    }

    public long getSegmentCount() {
        return mSegmentCount;
    }

    public String getSessionSheetUrl() {
        return mSessionSheetUrl;
    }

    public String getSport() {
        return mSport;
    }

    public String getStatsData() {
        return mStatsData;
    }

    public boolean getSynced() {
        return mSynced;
    }

    public String getTrackPaddleUrl() {
        return mTrackPaddleUrl;
    }

    public String getTrackUrl() {
        return mTrackUrl;
    }

    public String getUpdateTime() {
        return mUpdateTime;
    }

    public long getUserId() {
        return mUserId;
    }

    public Date getVisitDate() {
        return mVisitDate;
    }

    public long getVisitId() {
        return mVisitId;
    }
}
