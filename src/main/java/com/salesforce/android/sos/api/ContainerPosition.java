package com.salesforce.android.sos.api;

/**
 * The agent container's default positions: the four screen corners.
 */
public final class ContainerPosition {

    public static final int TOP_LEFT = 0;
    public static final int TOP_RIGHT = 1;
    public static final int BOTTOM_LEFT = 2;
    public static final int BOTTOM_RIGHT = 3;

    private ContainerPosition() {
    }

    public static int[] cornerValues() {
        return new int[]{TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT};
    }
}
