/*
 * A one-button halo layout whose single cancel-session button sweeps the full 360 degrees from
 * angle 90.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

public class CancelSessionLayout extends HaloButtonLayout {
    public static final float ONE_BUTTON_SWEEP_ANGLE = 360f;
    public static final float[] ONE_BUTTON_ICON_TOP = {90f};
    // Injected

    public Provider<CancelSessionHaloButton> mCancelSessionHaloButton;

    public CancelSessionLayout() {
    }

    @Override
    public void buildLayout() {
        // mAngles refers to the shared static array itself, so it has to be treated as read-only.
        mAngles = ONE_BUTTON_ICON_TOP;
        mButtons = new HaloButton[1];
        mButtons[0] = mCancelSessionHaloButton.get();
        mButtons[0].initialize(ONE_BUTTON_ICON_TOP[0], ONE_BUTTON_SWEEP_ANGLE);
    }
}
