package com.sytevel.trace.lib;

import java.util.ArrayList;

/**
 * Data for the leaderboard in one category.
 */
public final class Leaderboard {
    /**
     * Sport of the leaderboard.
     */
    public final Sport mSportType;

    /**
     * A plain string key; it is not checked against any stat list here.
     */
    public final String mStatKey;

    public final boolean mIsTotal;

    /**
     * List of leaders in the range.
     */
    public final ArrayList<Leader> mLeaders;

    /**
     * The leaders list is kept by reference, so getLeaders returns that same list and edits to it
     * show in this object.
     */
    public Leaderboard(
            Sport sportType,
            String statKey,
            boolean isTotal,
            ArrayList<Leader> leaders) {
        mSportType = sportType;
        mStatKey = statKey;
        mIsTotal = isTotal;
        mLeaders = leaders;
    }

    public boolean getIsTotal() {
        return mIsTotal;
    }

    /**
     * List of leaders in the range.
     */
    public ArrayList<Leader> getLeaders() {
        return mLeaders;
    }

    /**
     * Sport of the leaderboard.
     */
    public Sport getSportType() {
        return mSportType;
    }

    public String getStatKey() {
        return mStatKey;
    }

}
