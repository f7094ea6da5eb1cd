/*
 * Immutable summary of one stat over time: overall average, base, total, max and min, a matching
 * set of range figures, a personal record with its visit id and date, and the list of dated points
 * behind them. equals and hashCode compare every field, so two instances match only when all
 * fourteen agree.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;

public final class StatProgression {

    public final double mAverageValue; /* const */
    public final double mBaseValue; /* const */
    public final double mMaxValue; /* const */
    public final double mMinValue; /* const */
    public final long mPersonalRecordDate; /* const */
    public final double mPersonalRecordValue; /* const */
    public final long mPersonalRecordVisitId; /* const */
    public final double mRangeAverage; /* const */
    public final double mRangeMax; /* const */
    public final double mRangeMin; /* const */
    public final double mRangeTotal; /* const */
    public final String mStatType; /* const */
    public final double mTotalValue; /* const */
    /**
     * The list reference is final, but getValues returns the same ArrayList, so a caller who
     * changes it also changes this object's equality and hash.
     */
    public final ArrayList<StatProgressionValue> mValues; /* const */

    /**
     * Nine of the fourteen parameters are adjacent doubles, so a misordered argument compiles
     * silently; the order here differs from the field declaration order.
     */
    public StatProgression(String statType, double averageValue, double baseValue, double totalValue, double maxValue, double minValue, double rangeTotal, double rangeAverage, double rangeMax, double rangeMin, double personalRecordValue, long personalRecordVisitId, long personalRecordDate, ArrayList<StatProgressionValue> values)
    {
        mStatType = statType;
        mAverageValue = averageValue;
        mBaseValue = baseValue;
        mTotalValue = totalValue;
        mMaxValue = maxValue;
        mMinValue = minValue;
        mRangeTotal = rangeTotal;
        mRangeAverage = rangeAverage;
        mRangeMax = rangeMax;
        mRangeMin = rangeMin;
        mPersonalRecordValue = personalRecordValue;
        mPersonalRecordVisitId = personalRecordVisitId;
        mPersonalRecordDate = personalRecordDate;
        mValues = values;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(o instanceof StatProgression)) {
            return false;
        }
        StatProgression other = (StatProgression)o;
        // Dereferences mStatType and mValues directly, so a null in either field makes equals
        // throw; doubles are compared with ==, so a field holding NaN makes equals false even
        // against the same instance.
        return this.mStatType.equals(other.mStatType)
            && this.mAverageValue == other.mAverageValue
            && this.mBaseValue == other.mBaseValue
            && this.mTotalValue == other.mTotalValue
            && this.mMaxValue == other.mMaxValue
            && this.mMinValue == other.mMinValue
            && this.mRangeTotal == other.mRangeTotal
            && this.mRangeAverage == other.mRangeAverage
            && this.mRangeMax == other.mRangeMax
            && this.mRangeMin == other.mRangeMin
            && this.mPersonalRecordValue == other.mPersonalRecordValue
            && this.mPersonalRecordVisitId == other.mPersonalRecordVisitId
            && this.mPersonalRecordDate == other.mPersonalRecordDate
            && this.mValues.equals(other.mValues);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and, for each field in the same order that equals checks, multiplies by 31
        // and adds that field's hash; int overflow wraps around without error.
        int h = 17;
        h = h * 31 + mStatType.hashCode();
        // Each double is turned into its 64-bit pattern, and then the high and low halves are
        // combined with XOR and cast to int; for example, a pattern of 0x0000000100000002 gives 1
        // XOR 2 = 3.
        h = h * 31 + ((int) (Double.doubleToLongBits(mAverageValue) ^ (Double.doubleToLongBits(mAverageValue) >>> 32)));
        h = h * 31 + ((int) (Double.doubleToLongBits(mBaseValue) ^ (Double.doubleToLongBits(mBaseValue) >>> 32)));
        h = h * 31 + ((int) (Double.doubleToLongBits(mTotalValue) ^ (Double.doubleToLongBits(mTotalValue) >>> 32)));
        h = h * 31 + ((int) (Double.doubleToLongBits(mMaxValue) ^ (Double.doubleToLongBits(mMaxValue) >>> 32)));
        h = h * 31 + ((int) (Double.doubleToLongBits(mMinValue) ^ (Double.doubleToLongBits(mMinValue) >>> 32)));
        h = h * 31 + ((int) (Double.doubleToLongBits(mRangeTotal) ^ (Double.doubleToLongBits(mRangeTotal) >>> 32)));
        h = h * 31 + ((int) (Double.doubleToLongBits(mRangeAverage) ^ (Double.doubleToLongBits(mRangeAverage) >>> 32)));
        h = h * 31 + ((int) (Double.doubleToLongBits(mRangeMax) ^ (Double.doubleToLongBits(mRangeMax) >>> 32)));
        h = h * 31 + ((int) (Double.doubleToLongBits(mRangeMin) ^ (Double.doubleToLongBits(mRangeMin) >>> 32)));
        h = h * 31 + ((int) (Double.doubleToLongBits(mPersonalRecordValue) ^ (Double.doubleToLongBits(mPersonalRecordValue) >>> 32)));
        // Longs are folded the same way without the bit conversion; for example, 5 gives 5 XOR 0 =
        // 5, because the high half is zero.
        h = h * 31 + ((int) (mPersonalRecordVisitId ^ (mPersonalRecordVisitId >>> 32)));
        h = h * 31 + ((int) (mPersonalRecordDate ^ (mPersonalRecordDate >>> 32)));
        // Uses the list's own hash, which is built from each StatProgressionValue.hashCode.
        h = h * 31 + mValues.hashCode();
        return h;
    }

    public double getAverageValue() {
        return mAverageValue;
    }

    public double getBaseValue() {
        return mBaseValue;
    }

    public double getMaxValue() {
        return mMaxValue;
    }

    public double getMinValue() {
        return mMinValue;
    }

    public long getPersonalRecordDate() {
        return mPersonalRecordDate;
    }

    public double getPersonalRecordValue() {
        return mPersonalRecordValue;
    }

    public long getPersonalRecordVisitId() {
        return mPersonalRecordVisitId;
    }

    public double getRangeAverage() {
        return mRangeAverage;
    }

    public double getRangeMax() {
        return mRangeMax;
    }

    public double getRangeMin() {
        return mRangeMin;
    }

    public double getRangeTotal() {
        return mRangeTotal;
    }

    public String getStatType() {
        return mStatType;
    }

    public double getTotalValue() {
        return mTotalValue;
    }

    public ArrayList<StatProgressionValue> getValues() {
        return mValues;
    }

}
