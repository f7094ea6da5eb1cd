/*
 * An immutable record of a camera id string and four long values, copied in by the constructor and
 * exposed both as public final fields and through getters.
 */
package com.sytevel.trace.lib;

public final class CameraInfoSet {

    public final String mCameraId;
    public final long mNumFiles;
    public final long mNumResets;
    public final long mFreeSpaceMb;
    public final long mState;

    public CameraInfoSet(String cameraId,
                         long numFiles,
                         long numResets,
                         long freeSpaceMb,
                         long state) {
        this.mCameraId = cameraId;
        this.mNumFiles = numFiles;
        this.mNumResets = numResets;
        this.mFreeSpaceMb = freeSpaceMb;
        this.mState = state;
    }

    public String getCameraId() {
        return mCameraId;
    }

    public long getFreeSpaceMb() {
        return mFreeSpaceMb;
    }

    public long getNumFiles() {
        return mNumFiles;
    }

    public long getNumResets() {
        return mNumResets;
    }

    public long getState() {
        return mState;
    }

    /**
     * Named state values 0 through 4, matching the long type of mState. The constructor accepts
     * any long, so a state outside 0 to 4 is stored unchanged.
     */
    public static final long STATE_NO_CAMERA = 0L;
    public static final long STATE_CAMERA_PRE_CONNECT = 1L;
    public static final long STATE_CAMERA_FILES = 2L;
    public static final long STATE_CAMERA_COPY = 3L;
    public static final long STATE_CAMERA_DONE = 4L;
}
