/*
 * Immutable description of one game: its date, two team ids, game id, two scores and a status
 * code, all set once by the constructor and read through getters.
 */
package com.sytevel.trace.lib;

import java.util.Date;

public final class GameRecord {
    /**
     * Game status
     */
    public static final int GAME_STATUS_INITIAL = 1;

    /**
     * The status codes run from 1 to 7 in steps of one, INITIAL through UPLOADED. The constructor
     * does not check that status is one of them.
     */
    public static final int GAME_STATUS_RECORDING = 2;

    public static final int GAME_STATUS_STOPPING = 3;

    public static final int GAME_STATUS_STOPPED = 4;

    public static final int GAME_STATUS_SYNCING = 5;

    public static final int GAME_STATUS_UPLOADING = 6;

    public static final int GAME_STATUS_UPLOADED = 7;

    /**
     * Game date
     */
    public final Date mGameDate;

    /**
     * First team
     */
    public final String mTeamId1;

    /**
     * Second team
     */
    public final String mTeamId2;

    /**
     * Game ID
     */
    public final String mGameId;

    /**
     * First team score
     */
    public final int mScore1;

    /**
     * Second team score
     */
    public final int mScore2;

    /**
     * Current game status
     */
    public final int mStatus;

    public GameRecord(
            Date gameDate,
            String teamId1,
            String teamId2,
            String gameId,
            int score1,
            int score2,
            int status) {
        // The Date reference is stored as passed, not copied, so a caller that later mutates that
        // Date changes the date this record reports.
        mGameDate = gameDate;
        mTeamId1 = teamId1;
        mTeamId2 = teamId2;
        mGameId = gameId;
        // Scores are plain ints stored with no range check.
        mScore1 = score1;
        mScore2 = score2;
        mStatus = status;
    }

    public Date getGameDate() {
        return mGameDate;
    }

    /**
     * Game ID
     */
    public String getGameId() {
        return mGameId;
    }

    public int getScore1() {
        return mScore1;
    }

    public int getScore2() {
        return mScore2;
    }

    /**
     * Current processing/recording status, one of the GAME_STATUS_* values
     */
    public int getStatus() {
        return mStatus;
    }

    public String getTeamId1() {
        return mTeamId1;
    }

    public String getTeamId2() {
        return mTeamId2;
    }

}
