/*
 * Immutable snapshot of a camera's status: a mode string, battery, recording time in seconds, free
 * space in megabytes, and two stream flags. The no-argument constructor calls the eight-argument
 * constructor. That constructor ignores its inputs and calls the six-argument one with mode
 * "unknown", all numbers zero and both flags false. equals and hashCode compare all six fields, so
 * two states built from the same values are interchangeable as map keys or when checking whether
 * the status changed.
 */
package app.ble;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CamState {
    public final boolean camera3Stream;
    public final int cameraSpaceMBytes;
    public final int batteryMin;
    public final boolean rtspStream;
    public final int recordTimeSec;
    public final String mode;

    /**
     * A null mode is rejected here at once, which also keeps the unchecked mode.hashCode() call in
     * hashCode from failing later.
     */
    public CamState(String mode, int batteryMin, int recordTimeSec, int cameraSpaceMBytes, boolean rtspStream, boolean camera3Stream) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.mode = mode;
        this.batteryMin = batteryMin;
        this.recordTimeSec = recordTimeSec;
        this.cameraSpaceMBytes = cameraSpaceMBytes;
        this.rtspStream = rtspStream;
        this.camera3Stream = camera3Stream;
    }

    @Override
    public String toString() {
        return "CamState(mode=" + this.mode + ", batteryMin=" + this.batteryMin + ", recordTimeSec=" + this.recordTimeSec + ", cameraSpaceMBytes=" + this.cameraSpaceMBytes + ", rtspStream=" + this.rtspStream + ", camera3Stream=" + this.camera3Stream + ')';
    }

    // Always builds the default state; the passed values and mask are not used.
    public CamState(String mode, int batteryMin, int recordTimeSec, int cameraSpaceMBytes, boolean rtspStream, boolean camera3Stream, int mask, DefaultConstructorMarker marker) {
        this("unknown", 0, 0, 0, false, false);
    }

    public CamState() {
        // 63 has all six low bits set, but the called constructor ignores the mask, so this yields
        // mode "unknown", zeros and false flags.
        this(null, 0, 0, 0, false, false, 63, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CamState)) {
            return false;
        }
        CamState camState = (CamState) other;
        return Intrinsics.areEqual(this.mode, camState.mode) && this.batteryMin == camState.batteryMin
                && this.recordTimeSec == camState.recordTimeSec && this.cameraSpaceMBytes == camState.cameraSpaceMBytes
                && this.rtspStream == camState.rtspStream && this.camera3Stream == camState.camera3Stream;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, booleans adding 1 or 0. For
        // the default state each zero step only multiplies again, giving "unknown".hashCode()
        // times 31 to the fifth power, with int overflow wrapping.
        int result = this.mode.hashCode() * 31;
        result = (result + Integer.hashCode(this.batteryMin)) * 31;
        result = (result + Integer.hashCode(this.recordTimeSec)) * 31;
        result = (result + Integer.hashCode(this.cameraSpaceMBytes)) * 31;
        result = (result + (this.rtspStream ? 1 : 0)) * 31;
        return result + (this.camera3Stream ? 1 : 0);
    }

}
