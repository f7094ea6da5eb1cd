/*
 * Groups one StatInfo with the list of StatValue readings for it, both stored and returned as the
 * same references.
 */
package com.sytevel.trace.lib;

import java.util.ArrayList;

public final class StatSet {

    public final StatInfo mInfo; /* const */
    public final ArrayList<StatValue> mValues; /* const */

    public StatSet(StatInfo info, ArrayList<StatValue> values)
    {
        mInfo = info;
        mValues = values;
    }

    public StatInfo getInfo() {
        return mInfo;
    }

    public ArrayList<StatValue> getValues() {
        return mValues;
    }

}
