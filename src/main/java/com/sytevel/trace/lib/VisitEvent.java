/*
 * Holds one event within a visit segment as immutable fields, with value equality over all six
 * fields and a matching hash. The three constants give the event type strings "turn", "cutback"
 * and "jump", though mEventType accepts any String.
 */
package com.sytevel.trace.lib;

public final class VisitEvent {
    public static final String VISIT_EVENT_TURN = "turn";
    public static final String VISIT_EVENT_CUTBACK = "cutback";
    public static final String VISIT_EVENT_JUMP = "jump";

    public final long mEventId;
    public final long mVisitId;
    public final long mSegmentId;
    public final long mOffset;
    /**
     * Must be non-null, like mStatsData, because equals and hashCode call methods on both without
     * a null check.
     */
    public final String mEventType;
    public final String mStatsData;

    public VisitEvent(long mEventId, long mVisitId, long mSegmentId, long mOffset, String mEventType, String mStatsData) {
        this.mEventId = mEventId;
        this.mVisitId = mVisitId;
        this.mSegmentId = mSegmentId;
        this.mOffset = mOffset;
        this.mEventType = mEventType;
        this.mStatsData = mStatsData;
    }

    public long getEventId() {
        return mEventId;
    }

    public String getEventType() {
        return mEventType;
    }

    public long getOffset() {
        return mOffset;
    }

    public long getSegmentId() {
        return mSegmentId;
    }

    public String getStatsData() {
        return mStatsData;
    }

    public long getVisitId() {
        return mVisitId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VisitEvent)) {
            return false;
        }

        VisitEvent other = (VisitEvent) obj;
        // All six fields must match, so two events with the same id but different stats text are
        // not equal.
        return
                mEventId == other.mEventId &&
                        mVisitId == other.mVisitId &&
                        mSegmentId == other.mSegmentId &&
                        mOffset == other.mOffset &&
                        mEventType.equals(other.mEventType) &&
                        mStatsData.equals(other.mStatsData);

    }

    @Override
    public int hashCode() {
        int v = 17;
        // Each long is folded to an int by XORing its high half into its low half. For mEventId 5
        // the term is 5, and v becomes 31*17+5 = 532.
        v = 31 * v + (int)(mEventId ^ (mEventId >>> 32));
        v = 31 * v + (int)(mVisitId ^ (mVisitId >>> 32));
        v = 31 * v + (int)(mSegmentId ^ (mSegmentId >>> 32));
        v = 31 * v + (int)(mOffset ^ (mOffset >>> 32));
        // The trailing *31 prepares v for the last term, so the next line adds mStatsData's hash
        // without multiplying again.
        v = (31 * v + mEventType.hashCode()) * 31;
        v = v + mStatsData.hashCode();
        return v;
    }
}
