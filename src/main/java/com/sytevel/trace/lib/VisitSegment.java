/*
 * Holds statistics for one segment of a visit as immutable fields: its ids, start time, lift name,
 * lift start and end coordinates, track id and a stats string. equals compares all ten fields
 * exactly. hashCode folds the same ten fields in the same order, reducing longs and doubles to
 * ints by mixing their high and low halves.
 */
package com.sytevel.trace.lib;

/**
 * Segment statistics for a visit
 */
public final class VisitSegment {
    public final long mSegmentId;
    public final long mVisitId;
    public final long mStartTime;
    /**
     * mLiftName, mTrackId and mStatsData must be non-null, since equals and hashCode call methods
     * on them without a null check.
     */
    public final String mLiftName;
    public final double mLiftStartLatitude;
    public final double mLiftStartLongitude;
    public final double mLiftEndLatitude;
    public final double mLiftEndLongitude;
    public final String mTrackId;
    public final String mStatsData;

    /**
     * Parameters come in the same order as the fields. The four coordinates are adjacent doubles,
     * so swapping a latitude and a longitude compiles silently.
     */
    public VisitSegment(long segmentId, long visitId, long startTime, String liftName, double liftStartLatitude, double liftStartLongitude, double liftEndLatitude, double liftEndLongitude, String trackId, String statsData) {
        mSegmentId = segmentId;
        mVisitId = visitId;
        mStartTime = startTime;
        mLiftName = liftName;
        mLiftStartLatitude = liftStartLatitude;
        mLiftStartLongitude = liftStartLongitude;
        mLiftEndLatitude = liftEndLatitude;
        mLiftEndLongitude = liftEndLongitude;
        mTrackId = trackId;
        mStatsData = statsData;
    }

    /**
     * Latitude of lift end
     */
    public double getLiftEndLatitude() {
        return mLiftEndLatitude;
    }

    /**
     * Longitude of lift end
     */
    public double getLiftEndLongitude() {
        return mLiftEndLongitude;
    }

    /**
     * Lift name
     */
    public String getLiftName() {
        return mLiftName;
    }

    /**
     * Latitude of lift start
     */
    public double getLiftStartLatitude() {
        return mLiftStartLatitude;
    }

    /**
     * Longitude of lift start
     */
    public double getLiftStartLongitude() {
        return mLiftStartLongitude;
    }

    public long getSegmentId() {
        return mSegmentId;
    }
    public long getStartTime() {
        return mStartTime;
    }
    public String getStatsData() {
        return mStatsData;
    }
    /**
     * Track ID for this segment.
     */
    public String getTrackId() {
        return mTrackId;
    }
    public long getVisitId() {
        return mVisitId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VisitSegment)) {
            return false;
        }

        VisitSegment other = (VisitSegment) obj;
        // Coordinates are compared with == rather than within a tolerance, so two segments whose
        // coordinates differ by any amount are unequal.
        return
                mSegmentId == other.mSegmentId &&
                        mVisitId == other.mVisitId &&
                        mStartTime == other.mStartTime &&
                        mLiftName.equals(other.mLiftName) &&
                        mLiftStartLatitude == other.mLiftStartLatitude &&
                        mLiftStartLongitude == other.mLiftStartLongitude &&
                        mLiftEndLatitude == other.mLiftEndLatitude &&
                        mLiftEndLongitude == other.mLiftEndLongitude &&
                        mTrackId.equals(other.mTrackId) &&
                        mStatsData.equals(other.mStatsData);

    }

    @Override
    public int hashCode() {
        int v = 17;
        v = 31 * v + (int)(mSegmentId ^ (mSegmentId >>> 32));
        v = 31 * v + (int)(mVisitId ^ (mVisitId >>> 32));
        v = 31 * v + (int)(mStartTime ^ (mStartTime >>> 32));
        // The trailing *31 pre-multiplies v, so the latitude term on the next line is added
        // without a fresh multiply.
        v = (31 * v + mLiftName.hashCode()) * 31;
        // doubleToLongBits gives the double's IEEE 754 bit pattern, which is then folded like the
        // longs. For 0.0 the bits are 0 and the term adds nothing. For 1.0 the bits are
        // 0x3FF0000000000000 and the term is 0x3FF00000.
        v = v + (int)(Double.doubleToLongBits(mLiftStartLatitude) ^ (Double.doubleToLongBits(mLiftStartLatitude) >>> 32));
        v = 31 * v + (int)(Double.doubleToLongBits(mLiftStartLongitude) ^ (Double.doubleToLongBits(mLiftStartLongitude) >>> 32));
        v = 31 * v + (int)(Double.doubleToLongBits(mLiftEndLatitude) ^ (Double.doubleToLongBits(mLiftEndLatitude) >>> 32));
        v = 31 * v + (int)(Double.doubleToLongBits(mLiftEndLongitude) ^ (Double.doubleToLongBits(mLiftEndLongitude) >>> 32));
        // Uses the same pre-multiplication as the lift name, leaving mStatsData to be added last
        // without a multiply.
        v = (31 * v + mTrackId.hashCode()) * 31;
        v = v + mStatsData.hashCode();
        return v;
    }
}
