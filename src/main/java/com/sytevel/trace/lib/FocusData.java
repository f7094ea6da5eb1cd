/*
 * Immutable bundle of five numbers: focal length, principal x and y values and zoom as doubles,
 * plus a long frame value. All are set once in the constructor and read through public fields or
 * getters.
 */
package com.sytevel.trace.lib;

public final class FocusData {
    public final double mFocalLength;
    public final double mPrincipalX;
    public final double mPrincipalY;
    public final double mZoom;
    public final long mFrame;

    /**
     * Parameter order differs from the getter order; frame comes last here.
     */
    public FocusData(
            double focalLength,
            double principalX,
            double principalY,
            double zoom,
            long frame) {
        this.mFocalLength = focalLength;
        this.mPrincipalX = principalX;
        this.mPrincipalY = principalY;
        this.mZoom = zoom;
        this.mFrame = frame;
    }

    public double getFocalLength() {
        return mFocalLength;
    }

    public long getFrame() {
        return mFrame;
    }

    public double getPrincipalX() {
        return mPrincipalX;
    }

    public double getPrincipalY() {
        return mPrincipalY;
    }

    public double getZoom() {
        return mZoom;
    }
}
