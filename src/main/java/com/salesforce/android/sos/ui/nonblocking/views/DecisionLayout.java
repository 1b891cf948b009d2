/*
 * Splits the halo ring between a No and a Yes button, each obtained from its injected provider and
 * given close to half the circle.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

public class DecisionLayout extends HaloButtonLayout {

    /**
     * The two angles are 180 degrees apart and each button sweeps 179, so 2 of the 360 degrees
     * remain between the buttons.
     */
    public static final float TWO_BUTTONS_SWEEP_ANGLE = 179f;
    public static final float[] TWO_BUTTONS_SPLIT_TOP = {90.5f, 270.5f};

    // Injected
    public Provider<UserResponseYesHaloButton> mResponseYesHaloButton;
    public Provider<UserResponseNoHaloButton> mResponseNoHaloButton;

    public DecisionLayout() {
    }

    @Override
    public void buildLayout() {
        mAngles = TWO_BUTTONS_SPLIT_TOP;
        mButtons = new HaloButton[2];

        // Reject button first, accept button second
        mButtons[0] = mResponseNoHaloButton.get();
        mButtons[0].initialize(TWO_BUTTONS_SPLIT_TOP[0], TWO_BUTTONS_SWEEP_ANGLE);

        mButtons[1] = mResponseYesHaloButton.get();
        mButtons[1].initialize(TWO_BUTTONS_SPLIT_TOP[1], TWO_BUTTONS_SWEEP_ANGLE);
    }
}
