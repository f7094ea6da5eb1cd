/*
 * An immutable record of a camera id and four file counts (camera, missed, uploaded, total), set
 * once by the constructor and exposed as public final fields and through getters. The counts are
 * stored as given: nothing checks that they are non-negative or that uploaded plus missed stays
 * within total.
 */
package com.sytevel.trace.lib;

public final class CameraSessionSet {

    public final String mCameraId;
    public final long mCameraFiles;
    public final long mMissedFiles;
    public final long mUploadedFiles;
    public final long mTotalFiles;

    public CameraSessionSet(String cameraId,
                            long cameraFiles,
                            long missedFiles,
                            long uploadedFiles,
                            long totalFiles) {
        this.mCameraId = cameraId;
        this.mCameraFiles = cameraFiles;
        this.mMissedFiles = missedFiles;
        this.mUploadedFiles = uploadedFiles;
        this.mTotalFiles = totalFiles;
    }

    public long getCameraFiles() {
        return mCameraFiles;
    }

    public String getCameraId() {
        return mCameraId;
    }

    public long getMissedFiles() {
        return mMissedFiles;
    }

    public long getTotalFiles() {
        return mTotalFiles;
    }

    public long getUploadedFiles() {
        return mUploadedFiles;
    }
}
