package com.salesforce.android.sos.util;

/**
 * A rotation in quarter turns (NORTH 0, EAST 90, SOUTH 180, WEST 270 degrees); PORTRAIT and LANDSCAPE name the
 * device's upright and sideways rotations.
 */
public enum Orientation {
    NORTH(0),
    EAST(90),
    SOUTH(180),
    WEST(270);

    public static final Orientation PORTRAIT = NORTH;
    public static final Orientation LANDSCAPE = EAST;

    private final int mValue;

    Orientation(int value) {
        mValue = value;
    }

    /** The rotation nearest to any number of degrees, negative ones included. */
    public static Orientation wrap(int degrees) {
        int quarter = Math.round(((degrees % 360) + 360) % 360 / 90f) % 4;
        return values()[quarter];
    }

    public Orientation plus(Orientation other) {
        return wrap(mValue + other.mValue);
    }

    public Orientation subtract(Orientation other) {
        return wrap(mValue - other.mValue);
    }

    /** The rotation that undoes this one. */
    public Orientation invert() {
        return wrap(-mValue);
    }

    public boolean isPortrait() {
        return this == NORTH || this == SOUTH;
    }

    /** The rotation in degrees. */
    public int getValue() {
        return mValue;
    }
}
