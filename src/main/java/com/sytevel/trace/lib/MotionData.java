/*
 * Immutable sample holding pitch, roll and yaw as doubles with a long time, set in the constructor
 * and read through getters; this code fixes no units.
 */
package com.sytevel.trace.lib;

public final class MotionData {
    public final double mPitch;
    public final double mRoll;
    public final double mYaw;
    public final long mTime;

    public MotionData(double pitch,
                      double roll,
                      double yaw,
                      long time) {
        this.mPitch = pitch;
        this.mRoll = roll;
        this.mYaw = yaw;
        this.mTime = time;
    }

    public double getPitch() {
        return mPitch;
    }
    public double getRoll() {
        return mRoll;
    }
    public long getTime() {
        return mTime;
    }
    public double getYaw() {
        return mYaw;
    }
}
