package com.sytevel.trace.lib;

/**
 * Names for each trail run during a visit
 */
public final class VisitTrail {
    public final long mTrailId;
    public final long mSegmentId;
    public final long mVisitId;
    public final String mTrailKey;
    public final String mLocation;
    public final String mName;
    public final String mTrailType;
    public final long mStartTime;
    public final long mEndTime;

    /**
     * The constructor does not check that mStartTime is at most mEndTime, or that the IDs are
     * positive.
     */
    public VisitTrail(long mTrailId, long mSegmentId, long mVisitId, String mTrailKey, String mLocation, String mName, String mTrailType, long mStartTime, long mEndTime) {
        this.mTrailId = mTrailId;
        this.mSegmentId = mSegmentId;
        this.mVisitId = mVisitId;
        this.mTrailKey = mTrailKey;
        this.mLocation = mLocation;
        this.mName = mName;
        this.mTrailType = mTrailType;
        this.mStartTime = mStartTime;
        this.mEndTime = mEndTime;
    }

    /**
     * End time
     */
    public long getEndTime() {
        return mEndTime;
    }

    /**
     * Location of the trail.
     */
    public String getLocation() {
        return mLocation;
    }

    /**
     * Name of the trail.
     */
    public String getName() {
        return mName;
    }

    /**
     * The ID of the segment during which this trail was run.
     */
    public long getSegmentId() {
        return mSegmentId;
    }
    /**
     * Start time
     */
    public long getStartTime() {
        return mStartTime;
    }
    /**
     * Id of the trail
     */
    public long getTrailId() {
        return mTrailId;
    }
    public String getTrailKey() {
        return mTrailKey;
    }
    /**
     * Trail type
     */
    public String getTrailType() {
        return mTrailType;
    }
    /**
     * Id of the visit during which this trail was run
     */
    public long getVisitId() {
        return mVisitId;
    }

    /**
     * Compares all nine fields. mTrailKey, mLocation, mName and mTrailType must be non-null or
     * this throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VisitTrail)) {
            return false;
        }

        VisitTrail other = (VisitTrail) obj;
        return
                mTrailId == other.mTrailId &&
                        mSegmentId == other.mSegmentId &&
                        mVisitId == other.mVisitId &&
                        mTrailKey.equals(other.mTrailKey) &&
                        mLocation.equals(other.mLocation) &&
                        mName.equals(other.mName) &&
                        mTrailType.equals(other.mTrailType) &&
                        mStartTime == other.mStartTime &&
                        mEndTime == other.mEndTime;

    }

    @Override
    public int hashCode() {
        int v = 17;
        // Longs are folded as (int)(x ^ (x >>> 32)). For example, 4294967298 (2^32 + 2) gives 3.
        v = 31 * v + (int)(mTrailId ^ (mTrailId >>> 32));
        v = 31 * v + (int)(mSegmentId ^ (mSegmentId >>> 32));
        v = 31 * v + (int)(mVisitId ^ (mVisitId >>> 32));
        // The four strings are folded in in a fixed order, and the times come
        // after them. Changing the order changes every hash value.
        v = (31 * v + mTrailKey.hashCode()) * 31;
        v = (v + mLocation.hashCode()) * 31;
        v = (v + mName.hashCode()) * 31;
        v = (v + mTrailType.hashCode()) * 31;
        v = v + (int)(mStartTime ^ (mStartTime >>> 32));
        v = 31 * v + (int)(mEndTime ^ (mEndTime >>> 32));
        return v;
    }
}
