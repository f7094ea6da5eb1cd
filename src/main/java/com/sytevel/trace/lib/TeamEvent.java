/*
 * Carries the state of one recorded game as an immutable value: identifiers, the two teams'
 * abbreviations and titles, a start time, local and remote folder paths, a status code and an
 * error text. It does not override equals or hashCode, so two instances with equal fields are
 * still distinct as map keys or set members and compare by identity.
 */
package com.sytevel.trace.lib;

public final class TeamEvent {

    /**
     * Status codes for mStatus; the constructor takes any long and does not check it against these
     * four values.
     */
    public final static long STATUS_IDLE = 0;
    public final static long STATUS_RECORDING = 1;
    public final static long STATUS_UPLOADING = 2;
    public final static long STATUS_ERROR = 3;

    /**
     * mGameId is a String while mSoccerGameId is a long; they are separate fields, and nothing
     * here ties one to the other.
     */
    public final String mGameId;
    public final long mSoccerGameId;
    public final String mTeam1Abbr;
    public final String mTeam2Abbr;
    public final long mStartTime;
    public final String mLocalFolder;
    public final String mRemoteFolder;
    public final long mStatus;
    /**
     * Free text; nothing here requires it to be set only when mStatus is STATUS_ERROR.
     */
    public final String mError;
    public final long mTotalEvents;
    public final String mTeam1Title;
    public final String mTeam2Title;

    public TeamEvent(
            String gameId,
            long soccerGameId,
            String team1Abbr,
            String team2Abbr,
            long startTime,
            String localFolder,
            String remoteFolder,
            long status,
            String error,
            long totalEvents,
            String team1Title,
            String team2Title) {
        this.mGameId = gameId;
        this.mSoccerGameId = soccerGameId;
        this.mTeam1Abbr = team1Abbr;
        this.mTeam2Abbr = team2Abbr;
        this.mStartTime = startTime;
        this.mLocalFolder = localFolder;
        this.mRemoteFolder = remoteFolder;
        this.mStatus = status;
        this.mError = error;
        this.mTotalEvents = totalEvents;
        this.mTeam1Title = team1Title;
        this.mTeam2Title = team2Title;
    }

    public String getError() {
        return mError;
    }

    public String getGameId() {
        return mGameId;
    }

    public String getLocalFolder() {
        return mLocalFolder;
    }

    public String getRemoteFolder() {
        return mRemoteFolder;
    }

    public long getSoccerGameId() {
        return mSoccerGameId;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getStatus() {
        return mStatus;
    }

    public String getTeam1Abbr() {
        return mTeam1Abbr;
    }

    public String getTeam1Title() {
        return mTeam1Title;
    }

    public String getTeam2Abbr() {
        return mTeam2Abbr;
    }

    public String getTeam2Title() {
        return mTeam2Title;
    }

    public long getTotalEvents() {
        return mTotalEvents;
    }

}
