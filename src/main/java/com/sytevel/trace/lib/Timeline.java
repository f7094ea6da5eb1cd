/*
 * Pairs a start and end time with a map of series keyed by name; the map and both Dates are stored
 * as passed without copies, and equals and hashCode are not overridden.
 */
package com.sytevel.trace.lib;

import java.util.Date;
import java.util.HashMap;

public final class Timeline {

    public final Date mStartTime;
    public final Date mEndTime;
    public final HashMap<String, Series> mSeries;

    public Timeline(Date startTime, Date endTime, HashMap<String, Series> series) {
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mSeries = series;
    }

    public Date getEndTime() {
        return mEndTime;
    }

    public HashMap<String, Series> getSeries() {
        return mSeries;
    }

    public Date getStartTime() {
        return mStartTime;
    }

}
