package com.sytevel.trace.lib;

import java.util.ArrayList;

/**
 * Processing stage of a game.
 */
public final class GameProcStage {
    /**
     * List of entries relevant to this stage.
     */
    public final ArrayList<GameProcStageEntry> mItems;

    /**
     * Title of the procStage.
     */
    public final String mTitle;

    /**
     * Type of the procStage.
     */
    public final String mType;

    /**
     * The list is stored by reference, so getItems returns that same list and changes made through
     * it are seen by every holder.
     */
    public GameProcStage(
            String type,
            String title,
            ArrayList<GameProcStageEntry> items) {
        mType = type;
        mTitle = title;
        mItems = items;
    }

    public ArrayList<GameProcStageEntry> getItems() {
        return mItems;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getType() {
        return mType;
    }

}
