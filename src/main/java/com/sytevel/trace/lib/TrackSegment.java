package com.sytevel.trace.lib;

/**
 * Sequence of track points
 */
public final class TrackSegment {
    /**
     * Segment key within a Track
     */
    public final String mSegmentId;

    /**
     * Points of the segment
     */
    public final java.util.ArrayList<TrackPoint> mPoints;

    /**
     * The list is stored as passed, not copied, so later changes to it show through getPoints.
     */
    public TrackSegment(String segmentId, java.util.ArrayList<TrackPoint> points) {
        this.mSegmentId = segmentId;
        this.mPoints = points;
    }

    public java.util.ArrayList<TrackPoint> getPoints() {
        return mPoints;
    }

    /**
     * Segment key within a Track
     */
    public String getSegmentId() {
        return mSegmentId;
    }
}
