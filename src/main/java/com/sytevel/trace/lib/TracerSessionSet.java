package com.sytevel.trace.lib;

/**
 * Immutable per-session summary; every field is final and set only in the constructor.
 */
public final class TracerSessionSet {
    public final String mSessionId;

    public final long mMaxUnitFiles;

    public final long mTracersWithData;

    public final boolean mUploaded;

    /**
     * No checks tie the counts together, so a caller gets whatever values are passed here,
     * including negatives.
     */
    public TracerSessionSet(String sessionId, long maxUnitFiles, long tracersWithData, boolean uploaded) {
        this.mSessionId = sessionId;
        this.mMaxUnitFiles = maxUnitFiles;
        this.mTracersWithData = tracersWithData;
        this.mUploaded = uploaded;
    }

    /**
     * For a session, the maximum nuber of files recorded by a tracer
     */
    public long getMaxUnitFiles() {
        return mMaxUnitFiles;
    }

    /**
     * Session identifier
     */
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * For a session, the number of tracers that have unit files
     */
    public long getTracersWithData() {
        return mTracersWithData;
    }

    /**
     * Whether the session is uploaded
     */
    public boolean getUploaded() {
        return mUploaded;
    }
}
