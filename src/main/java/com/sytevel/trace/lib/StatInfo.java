/*
 * Immutable description of one stat (name, stat, key, format, locked flag and tally method), which
 * StatValue and StatSet refer to alongside their numbers.
 */
package com.sytevel.trace.lib;

public final class StatInfo {

    public final String mFormat; /* const */
    public final String mKey; /* const */
    public final boolean mLocked; /* const */
    public final String mName; /* const */
    public final String mStat; /* const */
    public final String mTallyMethod; /* const */

    /**
     * Four of the five String parameters sit next to each other, so swapping two of them still
     * compiles; follow this order rather than the field order.
     */
    public StatInfo(String name, String stat, String key, String format, boolean locked, String tallyMethod)
    {
        mName = name;
        mStat = stat;
        mKey = key;
        mFormat = format;
        mLocked = locked;
        mTallyMethod = tallyMethod;
    }

    public String getFormat() {
        return mFormat;
    }

    public String getKey() {
        return mKey;
    }

    public boolean getLocked() {
        return mLocked;
    }

    public String getName() {
        return mName;
    }

    public String getStat() {
        return mStat;
    }

    public String getTallyMethod() {
        return mTallyMethod;
    }

}
