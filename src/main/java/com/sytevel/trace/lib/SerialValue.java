/*
 * Immutable point in a series: a time, a duration and string, two double and long payloads, all
 * fixed at construction. equals and hashCode cover all six fields, so equal values hash alike for
 * use in hash-based collections.
 */
package com.sytevel.trace.lib;

public final class SerialValue {
    public final long mTime;
    public final long mDuration;
    public final String mSvalue;
    public final double mDvalue;
    public final double mDvalue2;
    public final long mIvalue;

    public SerialValue(
            long timeParam,
            long durationParam,
            String svalueParam,
            double dvalueParam,
            double dvalue2Param,
            long ivalueParam) {
        this.mTime = timeParam;
        this.mDuration = durationParam;
        this.mSvalue = svalueParam;
        this.mDvalue = dvalueParam;
        this.mDvalue2 = dvalue2Param;
        this.mIvalue = ivalueParam;
    }

    public long getTime() {
        return mTime;
    }

    public long getDuration() {
        return mDuration;
    }

    public String getSvalue() {
        return mSvalue;
    }

    public double getDvalue() {
        return mDvalue;
    }

    public double getDvalue2() {
        return mDvalue2;
    }

    public long getIvalue() {
        return mIvalue;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SerialValue)) {
            return false;
        }
        SerialValue other = (SerialValue) obj;
        // Fields are compared one by one; the instanceof check also yields false for a null
        // argument.
        return this.mTime == other.mTime
                && this.mDuration == other.mDuration
                && this.mSvalue.equals(other.mSvalue)
                && this.mDvalue == other.mDvalue
                && this.mDvalue2 == other.mDvalue2
                && this.mIvalue == other.mIvalue;
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XOR-ing its high and low halves, e.g. mTime = 1L <<
        // 32 gives (1L << 32) ^ 1, which casts to 1, before the 31 * result mix.
        int __result = 17;
        __result = 31 * __result + (int) (mTime ^ (mTime >>> 32));
        __result = 31 * __result + (int) (mDuration ^ (mDuration >>> 32));
        // Calls a method on mSvalue, as equals does, so both need a non-null string.
        __result = 31 * __result + mSvalue.hashCode();
        __result = 31 * __result + (int) (Double.doubleToLongBits(mDvalue) ^ (Double.doubleToLongBits(mDvalue) >>> 32));
        __result = 31 * __result + (int) (Double.doubleToLongBits(mDvalue2) ^ (Double.doubleToLongBits(mDvalue2) >>> 32));
        __result = 31 * __result + (int) (mIvalue ^ (mIvalue >>> 32));
        return __result;
    }
}
