/*
 * Immutable record of one phone video: ids, start time, a JSON name, GPS positions, chunks, focus
 * and motion samples, a status string, an upload start time and progress. Every value is set once
 * in the constructor and exposed both as a public final field and through a getter. The list
 * fields keep the caller's lists as given, so a change made through a getter's result is seen by
 * every holder of this object.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;

public final class PhoneVideo {
    /**
     * Allowed spellings for mStatus; the constructor does not check status against them, so any
     * string is stored as given.
     */
    public static final String STATUS_READY = "ready";
    public static final String STATUS_RECORDED = "recorded";
    public static final String STATUS_STARTING_UPLOAD = "starting";
    public static final String STATUS_UPLOADED = "uploaded";
    public static final String STATUS_UPLOADING = "uploading";
    public final long mGameId;
    public final long mStartTime;
    public final String mJsonName;
    public final long mTeamId;
    public final long mUserId;
    public final long mUploadStartTime;
    public final double mProgress;
    public final GpsLocation mLocation;
    public final ArrayList<GpsLocation> mLocations;
    public final ArrayList<PhoneVideoChunk> mChunks;
    public final ArrayList<FocusData> mIntrinsicMatrix;
    public final ArrayList<MotionData> mMotion;

    public final String mStatus;

    /**
     * Argument order differs from the field order above: userId comes before teamId, and status
     * sits between chunks and intrinsicMatrix, so positional callers must follow this signature
     * exactly.
     */
    public PhoneVideo(long gameId, long userId, long teamId, long startTime, String jsonName, GpsLocation location, ArrayList<GpsLocation> locations,
            ArrayList<PhoneVideoChunk> chunks, String status, ArrayList<FocusData> intrinsicMatrix, ArrayList<MotionData> motion, long uploadStartTime,
            double progress) {
        this.mGameId = gameId;
        this.mUserId = userId;
        this.mTeamId = teamId;
        this.mStartTime = startTime;
        this.mJsonName = jsonName;
        this.mLocation = location;
        this.mLocations = locations;
        this.mChunks = chunks;
        this.mStatus = status;
        this.mIntrinsicMatrix = intrinsicMatrix;
        this.mMotion = motion;
        this.mUploadStartTime = uploadStartTime;
        this.mProgress = progress;
    }

    /**
     * Returns the stored list itself rather than a copy, and the same holds for every list getter
     * here.
     */
    public ArrayList<PhoneVideoChunk> getChunks() {
        return mChunks;
    }

    public long getGameId() {
        return mGameId;
    }

    public ArrayList<FocusData> getIntrinsicMatrix() {
        return mIntrinsicMatrix;
    }

    public String getJsonName() {
        return mJsonName;
    }

    public GpsLocation getLocation() {
        return mLocation;
    }

    public ArrayList<GpsLocation> getLocations() {
        return mLocations;
    }

    public ArrayList<MotionData> getMotion() {
        return mMotion;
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

    public long getTeamId() {
        return mTeamId;
    }

    public long getUploadStartTime() {
        return mUploadStartTime;
    }

    public long getUserId() {
        return mUserId;
    }
}
