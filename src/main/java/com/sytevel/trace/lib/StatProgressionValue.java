/*
 * Immutable point of a long date and a double value, the element type of StatProgression's value
 * list. equals and hashCode use both fields, so list equality in StatProgression depends on them.
 */
package com.sytevel.trace.lib;

public final class StatProgressionValue {

    public final long mDate; /* const */
    public final double mValue; /* const */

    public StatProgressionValue(long date, double value)
    {
        mDate = date;
        mValue = value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StatProgressionValue)) {
            return false;
        }
        StatProgressionValue other = (StatProgressionValue)o;
        // The value is compared with ==, so a NaN value never equals another point, not even
        // itself.
        return this.mDate == other.mDate
            && this.mValue == other.mValue;
    }

    @Override
    public int hashCode() {
        // Uses the same 17 and 31 scheme as StatProgression: the date is folded as a long, and the
        // value through its 64-bit pattern.
        int h = 17;
        h = h * 31 + ((int) (mDate ^ (mDate >>> 32)));
        h = h * 31 + ((int) (Double.doubleToLongBits(mValue) ^ (Double.doubleToLongBits(mValue) >>> 32)));
        return h;
    }

    public long getDate() {
        return mDate;
    }

    public double getValue() {
        return mValue;
    }

}
