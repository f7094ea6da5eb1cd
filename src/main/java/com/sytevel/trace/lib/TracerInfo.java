package com.sytevel.trace.lib;

/**
 * Set of important tracer status values
 */
public final class TracerInfo {
    /**
     * Tracer name
     */
    public final String mName;

    /**
     * Tracer voltage
     */
    public final double mVoltage;

    /**
     * How much battery has left, as minutes
     */
    public final long mLeftMin;

    /**
     * How much space left, as megabytes
     */
    public final long mFreeSpaceMb;

    /**
     * Immutable snapshot: every field is final and set once here, with no range checks, so
     * negative minutes or megabytes pass through unchanged.
     */
    public TracerInfo(String name, double voltage, long leftMin, long freeSpaceMb) {
        this.mName = name;
        this.mVoltage = voltage;
        this.mLeftMin = leftMin;
        this.mFreeSpaceMb = freeSpaceMb;
    }

    /**
     * How much space left, as megabytes
     */
    public long getFreeSpaceMb() {
        return mFreeSpaceMb;
    }

    /**
     * How much battery has left, as minutes
     */
    public long getLeftMin() {
        return mLeftMin;
    }

    /**
     * Tracer name
     */
    public String getName() {
        return mName;
    }

    /**
     * Tracer voltage
     */
    public double getVoltage() {
        return mVoltage;
    }
}
