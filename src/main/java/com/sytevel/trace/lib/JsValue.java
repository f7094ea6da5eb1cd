package com.sytevel.trace.lib;

import java.util.Date;

public class JsValue extends JsValueBase
{
    private Date date;
    public JsValue(String sV, double d, long i)
    {
        super(sV, d, i);
    }

    /**
     * Integer value read as seconds and converted to a date, cached after the first call.
     */
    public Date getDateValue()
    {
        if (date == null) {
            // Converts seconds to milliseconds. For example, an Ivalue of 90 gives a Date 90,000
            // ms after the epoch.
            long val = getIvalue() * 1000;
            date = new Date(val);
        }

        return date;
    }
}
