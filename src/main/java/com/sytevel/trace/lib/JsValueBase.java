/*
 * Holds one value in three forms at once (a String, a double and a long), all fixed by the
 * constructor. JsValue extends it and reads the long as seconds in getDateValue.
 */
package com.sytevel.trace.lib;

public class JsValueBase
{
    public final String mSvalue;
    public final double mDvalue;
    public final long mIvalue;

    public JsValueBase(String sV, double d, long i)
    {
        mSvalue = sV;
        mDvalue = d;
        mIvalue = i;
    }

    public String getSvalue()
    {
        return mSvalue;
    }

    public double getDvalue()
    {
        return mDvalue;
    }

    public long getIvalue()
    {
        return mIvalue;
    }
}
