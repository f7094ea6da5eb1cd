/*
 * Immutable holder for three long values (a frequency, a duration in milliseconds and a
 * timestamp), set once in the constructor and read back through getters.
 */
package com.sytevel.trace.lib;

public final class LannoRiaData {

    public final long mDurationMillis; /* const */
    public final long mFrequency; /* const */
    public final long mTimestamp; /* const */

    /**
     * The constructor takes frequency first, then duration, then timestamp, which is not the field
     * declaration order, so positional arguments must follow this signature.
     */
    public LannoRiaData(long f, long durationMillis, long timestamp)
    {
        mFrequency = f;
        mDurationMillis = durationMillis;
        mTimestamp = timestamp;
    }

    public long getDurationMillis() {
        return mDurationMillis;
    }

    public long getFrequency() {
        return mFrequency;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

}
