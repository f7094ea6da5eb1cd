/*
 * Immutable record of one equipment entry: a count, a last-used Date, a saved flag and a name.
 * Each is exposed both as a public final field and through a matching getter.
 */
package com.sytevel.trace.lib;

public final class Equipment {
    public final long mCount;
    public final java.util.Date mDateLastUsed;
    public final boolean mIsSaved;
    public final String mName;

    public Equipment(
            long count,
            java.util.Date dateLastUsed,
            boolean isSaved,
            String name) {
        // The Date is stored by reference as passed, not copied.
        this.mCount = count;
        this.mDateLastUsed = dateLastUsed;
        this.mIsSaved = isSaved;
        this.mName = name;
    }

    public long getCount() {
        return mCount;
    }

    public java.util.Date getDateLastUsed() {
        return mDateLastUsed;
    }

    public boolean getIsSaved() {
        return mIsSaved;
    }

    public String getName() {
        return mName;
    }
}
