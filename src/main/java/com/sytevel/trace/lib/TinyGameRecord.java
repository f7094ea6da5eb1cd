/*
 * Holds a compact game record: an id, a name, a start time and a list of teams. It does not
 * override equals or hashCode, and the team list is stored as passed, so later changes to that
 * list show through getTeams.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;

public final class TinyGameRecord {

    public final long mGameId;
    public final String mName;
    public final long mStartTime;
    public final ArrayList<LiteTeamRecord> mTeams;

    public TinyGameRecord(long gameId, String name, long startTime, ArrayList<LiteTeamRecord> teams) {
        this.mGameId = gameId;
        this.mName = name;
        this.mStartTime = startTime;
        this.mTeams = teams;
    }

    public long getGameId() {
        return mGameId;
    }

    public String getName() {
        return mName;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public ArrayList<LiteTeamRecord> getTeams() {
        return mTeams;
    }

}
