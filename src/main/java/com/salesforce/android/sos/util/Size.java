/*
 * Holds an integer width and height, built from ints or an android Rect. New sizes are derived by
 * growing, swapping the sides or scaling. Gson writes the fields as "width" and "height", and
 * equality compares both sides.
 */
package com.salesforce.android.sos.util;

import android.graphics.Rect;

import com.google.gson.annotations.SerializedName;

/**
 * An immutable width and height in pixels; sent to the agent inside the session's meta data.
 */
public final class Size {

    @SerializedName("width")
    private final int mWidth;

    @SerializedName("height")
    private final int mHeight;

    private Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public static Size create(int width, int height) {
        return new Size(width, height);
    }

    public static Size create(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public Size plus(int width, int height) {
        return new Size(mWidth + width, mHeight + height);
    }

    /** The size turned by a quarter: width and height swapped. */
    public Size rotate() {
        return new Size(mHeight, mWidth);
    }

    public Size scale(Scale scale) {
        // Each side is multiplied by its own axis factor and rounded to the nearest int: 101 by
        // 120 at 0.5 becomes 51 by 60, since 50.5 rounds up.
        return new Size(Math.round(mWidth * scale.getXScale()), Math.round(mHeight * scale.getYScale()));
    }

    public boolean isHorizontal() {
        // True only when strictly wider than tall, so a square is not horizontal.
        return mWidth > mHeight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Size && ((Size) other).mWidth == mWidth && ((Size) other).mHeight == mHeight;
    }

    @Override
    public int hashCode() {
        // Uses the same scheme as Coordinate: 2x3 hashes to 31 times 2 plus 3, which is 65.
        return 31 * mWidth + mHeight;
    }

    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }
}
