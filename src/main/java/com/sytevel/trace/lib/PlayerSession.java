/*
 * Immutable session record that links a session id to a player and team, with a name, type,
 * location name, start and end dates and a current stat id. Values are fixed in the constructor
 * and exposed as public final fields and through getters.
 */
package com.sytevel.trace.lib;

import java.util.Date;

public final class PlayerSession {
    public final long mSessionId;
    public final long mPlayerId;
    public final long mTeamId;
    public final long mCurrentStatId;
    public final String mSessionName;
    public final String mSessionType;
    public final String mLocationName;
    /**
     * Date is mutable, and the same instance is stored and returned, so changing a returned Date
     * changes this session's start or end.
     */
    public final Date mStartTime;
    public final Date mEndTime;

    /**
     * playerId follows name and sessionType, and teamId comes last, after currentStatId.
     */
    public PlayerSession(long sessionId, String name, String sessionType, long playerId, Date start, Date end, String locationName, long currentStatId, long teamId) {
        this.mSessionId = sessionId;
        this.mSessionName = name;
        this.mSessionType = sessionType;
        this.mPlayerId = playerId;
        this.mStartTime = start;
        this.mEndTime = end;
        this.mLocationName = locationName;
        this.mCurrentStatId = currentStatId;
        this.mTeamId = teamId;
    }

    public long getCurrentStatId() {
        return this.mCurrentStatId;
    }

    public Date getEndTime() {
        return this.mEndTime;
    }

    public String getLocationName() {
        return this.mLocationName;
    }

    public long getPlayerId() {
        return this.mPlayerId;
    }

    public long getSessionId() {
        return this.mSessionId;
    }

    public String getSessionName() {
        return this.mSessionName;
    }

    public String getSessionType() {
        return this.mSessionType;
    }

    public Date getStartTime() {
        return this.mStartTime;
    }

    public long getTeamId() {
        return this.mTeamId;
    }
}
