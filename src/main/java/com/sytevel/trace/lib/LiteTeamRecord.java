/*
 * Immutable summary of one team: ids and names, its player list, a storage folder string, score
 * and color. Each field is set once from the constructor and read back through a plain getter.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;

public final class LiteTeamRecord {
    public final long mTeamId;
    public final String mTitle;
    public final String mName;
    public final String mAbbr;
    public final ArrayList<LitePlayerRecord> mPlayers;
    public final String mS3Folder;
    public final long mScore;
    public final String mColor;

    public LiteTeamRecord(
            long teamId,
            String title,
            String name,
            String abbr,
            ArrayList<LitePlayerRecord> players,
            String s3Folder,
            long score,
            String color
    ) {
        this.mTeamId = teamId;
        this.mTitle = title;
        this.mName = name;
        this.mAbbr = abbr;
        // The players list is kept by reference, so getPlayers hands out the same list the
        // constructor received and any change to it is shared.
        this.mPlayers = players;
        this.mS3Folder = s3Folder;
        this.mScore = score;
        this.mColor = color;
    }

    public String getAbbr() { return mAbbr; }

    public String getColor() { return mColor; }

    public String getName() { return mName; }

    public ArrayList<LitePlayerRecord> getPlayers() { return mPlayers; }

    public String getS3Folder() { return mS3Folder; }

    public long getScore() { return mScore; }

    public long getTeamId() { return mTeamId; }

    public String getTitle() {
        return mTitle;
    }
}
