/*
 * Immutable description of a playing field: a name, a title and a double aspect value, set in the
 * constructor and read through public fields or getters.
 */
package com.sytevel.trace.lib;

public final class GameField {
    public final String mName;
    public final String mTitle;
    public final double mAspect;

    public GameField(
            String name,
            String title,
            double aspect) {
        this.mName = name;
        this.mTitle = title;
        this.mAspect = aspect;
    }

    public double getAspect() {
        return mAspect;
    }

    public String getName() {
        return mName;
    }

    public String getTitle() {
        return mTitle;
    }
}
