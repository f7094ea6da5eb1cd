/*
 * Immutable snapshot of one case: id, name, a numeric state, last-seen time, online flag, transfer
 * sizes, speeds and dates for video and tracer data, a Wi-Fi string, lists of tracers, cameras and
 * sessions, and a team id. The constructor copies each argument into a public final field, and the
 * getters return those fields unchanged. The list references are shared with whoever built the
 * object, not copied.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;

public final class PiCase {
    /**
     * Numeric values for mStatus: -2, 0 through 7, 100, 101, 104 and 1000, each distinct. The
     * constructor stores any long without checking it against this set.
     */
    public static final long STATE_ARCHIVING = 2L;
    public static final long STATE_COMMON_ERROR = 1000L;
    public static final long STATE_COPYING = 1L;
    public static final long STATE_FINISHEDOK = 4L;
    public static final long STATE_IDLE = 0L;
    public static final long STATE_INITIALIZE = -2L;
    public static final long STATE_NO_INTERNET = 100L;
    public static final long STATE_NO_S3 = 101L;
    public static final long STATE_SOFTWARE_UPDATE = 7L;
    public static final long STATE_UPLOADING = 3L;
    public static final long STATE_UPLOADING_LOGS = 5L;
    public static final long STATE_UPLOADING_VIDEO = 6L;
    public static final long STATE_UPLOAD_ERROR = 104L;
    public final long mCaseId;
    public final long mStatus;
    public final long mLastSeen;
    public final boolean mIsOnline;
    public final long mNumTracers;
    public final long mVideoUploadSize;
    /**
     * Stored with no relation enforced to mVideoUploadSize. A reader computing a fraction, for
     * example 250 done of 1000 giving 0.25, must handle a zero total itself.
     */
    public final long mVideoUploadDoneSize;
    public final long mVideoUploadSpeed;
    public final long mVideoUploadDate;
    public final long mTracerUploadSize;
    /**
     * Pairs with mTracerUploadSize in the same way as the video fields, with the zero-total case
     * left to the reader.
     */
    public final long mTracerUploadDoneSize;
    public final long mTracerUploadSpeed;
    public final long mTracerUploadDate;
    public final ArrayList<TracerInfo> mTracers;
    public final ArrayList<CameraInfoSet> mCameras;
    public final ArrayList<VsessionSet> mVsessions;
    public final ArrayList<TracerSessionSet> mTsessions;
    public final Camera2lInfo mCam2l;
    public final long mCaseTeamId;
    public final String mName;

    public final String mWifi;

    /**
     * Twenty-one arguments in a fixed order that differs from the field layout: name is second,
     * wifi sits between tracers and cameras, and caseTeamId is last. Swapping two adjacent long
     * arguments still compiles.
     */
    public PiCase(long caseId, String name, long status, long lastSeen, boolean isOnline, long numTracers, long videoUploadSize, long videoUploadDoneSize, long videoUploadSpeed, long videoUploadDate, long tracerUploadSize, long tracerUploadDoneSize, long tracerUploadSpeed, long tracerUploadDate, ArrayList<TracerInfo> tracers, String wifi, ArrayList<CameraInfoSet> cameras, ArrayList<VsessionSet> vsessions, ArrayList<TracerSessionSet> tsessions, Camera2lInfo cam2l, long caseTeamId) {
        this.mCaseId = caseId;
        this.mName = name;
        this.mStatus = status;
        this.mLastSeen = lastSeen;
        this.mIsOnline = isOnline;
        this.mNumTracers = numTracers;
        this.mVideoUploadSize = videoUploadSize;
        this.mVideoUploadDoneSize = videoUploadDoneSize;
        this.mVideoUploadSpeed = videoUploadSpeed;
        this.mVideoUploadDate = videoUploadDate;
        this.mTracerUploadSize = tracerUploadSize;
        this.mTracerUploadDoneSize = tracerUploadDoneSize;
        this.mTracerUploadSpeed = tracerUploadSpeed;
        this.mTracerUploadDate = tracerUploadDate;
        this.mTracers = tracers;
        this.mWifi = wifi;
        this.mCameras = cameras;
        this.mVsessions = vsessions;
        this.mTsessions = tsessions;
        this.mCam2l = cam2l;
        this.mCaseTeamId = caseTeamId;
    }

    public Camera2lInfo getCam2l() {
        return mCam2l;
    }

    public ArrayList<CameraInfoSet> getCameras() {
        return mCameras;
    }

    public long getCaseId() {
        return mCaseId;
    }

    public long getCaseTeamId() {
        return mCaseTeamId;
    }

    public boolean getIsOnline() {
        return mIsOnline;
    }

    public long getLastSeen() {
        return mLastSeen;
    }

    public String getName() {
        return mName;
    }

    public long getNumTracers() {
        return mNumTracers;
    }

    /**
     * Returns the raw long; compare it with the STATE_ constants above, and expect values outside
     * that set to pass through unchanged.
     */
    public long getStatus() {
        return mStatus;
    }

    public long getTracerUploadDate() {
        return mTracerUploadDate;
    }

    public long getTracerUploadDoneSize() {
        return mTracerUploadDoneSize;
    }

    public long getTracerUploadSize() {
        return mTracerUploadSize;
    }

    public long getTracerUploadSpeed() {
        return mTracerUploadSpeed;
    }

    public ArrayList<TracerInfo> getTracers() {
        return mTracers;
    }

    public ArrayList<TracerSessionSet> getTsessions() {
        return mTsessions;
    }

    public long getVideoUploadDate() {
        return mVideoUploadDate;
    }

    public long getVideoUploadDoneSize() {
        return mVideoUploadDoneSize;
    }

    public long getVideoUploadSize() {
        return mVideoUploadSize;
    }

    public long getVideoUploadSpeed() {
        return mVideoUploadSpeed;
    }

    public ArrayList<VsessionSet> getVsessions() {
        return mVsessions;
    }

    public String getWifi() {
        return mWifi;
    }
}
