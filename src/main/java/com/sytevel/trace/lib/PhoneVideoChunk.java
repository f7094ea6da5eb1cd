/*
 * Immutable value for one chunk of a phone video: name, frame count, fps, start time, width,
 * height, status string and progress. Each value is set once in the constructor and is readable as
 * a public final field or through the matching getter.
 */
package com.sytevel.trace.lib;

public final class PhoneVideoChunk {
    public final long mFrames;
    public final long mStartTime;
    public final long mFps;
    public final double mProgress;
    public final long mWidth;
    public final long mHeight;
    public final String mVideoName;

    public final String mStatus;

    /**
     * videoName comes first, and status comes before progress, width and height, unlike the field
     * order above.
     */
    public PhoneVideoChunk(String videoName, long frames, long startTime, long fps, String status, double progress, long width, long height) {
        this.mVideoName = videoName;
        this.mFrames = frames;
        this.mStartTime = startTime;
        this.mFps = fps;
        this.mStatus = status;
        this.mProgress = progress;
        this.mWidth = width;
        this.mHeight = height;
    }

    public long getFps() {
        return mFps;
    }

    public long getFrames() {
        return mFrames;
    }

    public long getHeight() {
        return mHeight;
    }

    public double getProgress() {
        return mProgress;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getVideoName() {
        return mVideoName;
    }

    public long getWidth() {
        return mWidth;
    }
}
