/*
 * Holds an integer x and y, built from plain ints or an android Point. It can be shifted by an
 * offset into a new instance and turned back into a Point. Gson writes the fields as "x" and "y",
 * and two coordinates are equal when both values match.
 */
package com.salesforce.android.sos.util;

import android.graphics.Point;

import com.google.gson.annotations.SerializedName;

/**
 * An immutable pixel position; sent to the agent inside the session's meta data.
 */
public final class Coordinate {

    @SerializedName("x")
    private final int mX;

    @SerializedName("y")
    private final int mY;

    private Coordinate(int x, int y) {
        mX = x;
        mY = y;
    }

    public static Coordinate create(int x, int y) {
        return new Coordinate(x, y);
    }

    public static Coordinate create(Point point) {
        return new Coordinate(point.x, point.y);
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public Coordinate plus(int x, int y) {
        // Returns a new instance and leaves this one unchanged; the ints are added without
        // overflow checks.
        return new Coordinate(mX + x, mY + y);
    }

    public Point toPoint() {
        return new Point(mX, mY);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Coordinate && ((Coordinate) other).mX == mX && ((Coordinate) other).mY == mY;
    }

    @Override
    public int hashCode() {
        // Multiplies x by 31 before adding y, so (1,0) hashes to 31 and (0,1) to 1. Equal
        // coordinates always hash alike.
        return 31 * mX + mY;
    }

    @Override
    public String toString() {
        return mX + "," + mY;
    }
}
