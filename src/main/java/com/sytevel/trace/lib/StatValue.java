/*
 * One reading of a stat: the StatInfo it belongs to, a double value and a java.util.Date, all
 * fixed at construction.
 */
package com.sytevel.trace.lib;

import java.util.Date;

public final class StatValue {

    /**
     * The Date reference is final, but Date objects can be changed, and getDate returns this same
     * instance.
     */
    public final Date mDate; /* const */
    public final StatInfo mInfo; /* const */
    public final double mValue; /* const */

    public StatValue(StatInfo info, double value, Date date)
    {
        mInfo = info;
        mValue = value;
        mDate = date;
    }

    public Date getDate() {
        return mDate;
    }

    public StatInfo getInfo() {
        return mInfo;
    }

    public double getValue() {
        return mValue;
    }

}
