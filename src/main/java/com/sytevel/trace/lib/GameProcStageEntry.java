package com.sytevel.trace.lib;

/**
 * Entry to be shown during game processing.
 */
public final class GameProcStageEntry {
    /**
     * Message text.
     */
    public final String mMsg;

    public final long mTimestamp;

    /**
     * Both fields are final, so an entry cannot change after construction.
     */
    public GameProcStageEntry(
            long timestamp,
            String msg) {
        mTimestamp = timestamp;
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

}
