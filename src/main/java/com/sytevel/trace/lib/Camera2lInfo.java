/*
 * An immutable holder for a battery percent, record minutes, record space and a connected-case
 * string. The constructor sets each value once, and it can be read through the public final fields
 * or the matching getters. No range checks are made, so any long is kept as given.
 */
package com.sytevel.trace.lib;

public final class Camera2lInfo {

    public final long mBatteryPercent;
    public final long mRecordMinutes;
    public final long mRecordSpace;
    public final String mConnectedCase;

    public Camera2lInfo(long batteryPercent,
                        long recordMinutes,
                        long recordSpace,
                        String connectedCase) {
        this.mBatteryPercent = batteryPercent;
        this.mRecordMinutes = recordMinutes;
        this.mRecordSpace = recordSpace;
        this.mConnectedCase = connectedCase;
    }

    public long getBatteryPercent() {
        return mBatteryPercent;
    }

    public String getConnectedCase() {
        return mConnectedCase;
    }

    public long getRecordMinutes() {
        return mRecordMinutes;
    }

    public long getRecordSpace() {
        return mRecordSpace;
    }
}
