package com.sytevel.trace.lib;

/**
 * Current uploading state on some entity key
 */
public final class UploadState {
    /**
     * Arbitrary key
     */
    public final String mKey;

    /**
     * Started or not
     */
    public final boolean mIsStarted;

    /**
     * Current progress
     */
    public final double mProgress;

    /**
     * Key is free-form; progress and the started flag are stored as given, so progress may be set
     * while not started.
     */
    public UploadState(String key, boolean isStarted, double progress) {
        this.mKey = key;
        this.mIsStarted = isStarted;
        this.mProgress = progress;
    }

    public boolean getIsStarted() {
        return mIsStarted;
    }

    /**
     * Arbitrary key
     */
    public String getKey() {
        return mKey;
    }

    /**
     * Current progress
     */
    public double getProgress() {
        return mProgress;
    }
}
