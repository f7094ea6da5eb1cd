/*
 * Holds one team session, a game or a practice as named by the TYPE_ constants, as an immutable
 * set of eight fields. It does not override equals or hashCode, so instances compare by identity.
 */
package com.sytevel.trace.lib;

import java.util.Date;

public final class TeamSession {

    public final static String TYPE_GAME = "game";
    public final static String TYPE_PRACTICE = "practice";

    public final long mSessionId;
    public final String mSessionName;
    /**
     * Free text; the constructor does not restrict it to TYPE_GAME or TYPE_PRACTICE.
     */
    public final String mSessionType;
    public final long mTeamId;
    /**
     * Both Dates are stored as passed; Date is mutable, so a later change to the caller's Date
     * also changes what getStartTime and getEndTime return.
     */
    public final Date mStartTime;
    public final Date mEndTime;
    public final String mLocationName;
    public final long mCurrentStatId;

    public TeamSession(long sessionId, String sessionName, String sessionType, long teamId, Date startTime, Date endTime, String locationName, long currentStatId) {
        this.mSessionId = sessionId;
        this.mSessionName = sessionName;
        this.mSessionType = sessionType;
        this.mTeamId = teamId;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
        this.mLocationName = locationName;
        this.mCurrentStatId = currentStatId;
    }

    public long getCurrentStatId() {
        return mCurrentStatId;
    }

    public Date getEndTime() {
        return mEndTime;
    }

    public String getLocationName() {
        return mLocationName;
    }

    public long getSessionId() {
        return mSessionId;
    }

    public String getSessionName() {
        return mSessionName;
    }

    public String getSessionType() {
        return mSessionType;
    }

    public Date getStartTime() {
        return mStartTime;
    }

    public long getTeamId() {
        return mTeamId;
    }

}
