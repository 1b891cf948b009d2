/*
 * Holds separate x and y factors, though the only public factory sets both to the same value.
 */
package com.salesforce.android.sos.util;

/**
 * A scale factor per axis.
 */
public final class Scale {

    private final float mXScale;
    private final float mYScale;

    private Scale(float xScale, float yScale) {
        mXScale = xScale;
        mYScale = yScale;
    }

    /** The same factor on both axes. */
    public static Scale create(float scale) {
        return new Scale(scale, scale);
    }

    public Scale invert() {
        // Takes the reciprocal on each axis, so 2 becomes 0.5. A zero factor yields Infinity
        // rather than an exception.
        return new Scale(1f / mXScale, 1f / mYScale);
    }

    public float getXScale() {
        return mXScale;
    }

    public float getYScale() {
        return mYScale;
    }
}
