package com.salesforce.android.sos.util;

import com.google.gson.annotations.SerializedName;

/**
 * An immutable position in fractional pixels; the agent's curve signals carry them.
 */
public final class CoordinateF {

    // Named as the agent's curve signals write a point.
    @SerializedName("x")
    private final float mX;

    @SerializedName("y")
    private final float mY;

    private CoordinateF(float x, float y) {
        mX = x;
        mY = y;
    }

    public static CoordinateF create(float x, float y) {
        return new CoordinateF(x, y);
    }

    /** The point on a circle of that radius around the origin at that angle (degrees, clockwise from 3 o'clock). */
    public static CoordinateF circumference(double degrees, float radius) {
        double radians = Math.toRadians(degrees);
        return new CoordinateF((float) (radius * Math.cos(radians)), (float) (radius * Math.sin(radians)));
    }

    public CoordinateF plus(SizeF offset) {
        return new CoordinateF(mX + offset.getWidth(), mY + offset.getHeight());
    }

    /** The straight-line distance to another point. */
    public double distanceFrom(CoordinateF other) {
        return Math.hypot(mX - other.mX, mY - other.mY);
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
