package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

/**
 * The controls shown while the user holds the session: resume (the pause button) and end.
 */
public class PausedSessionLayout extends HaloButtonLayout {
    public static final float[] TWO_BUTTONS_SOLID_TOP = {90.5f, 270.5f};
    public static final float TWO_BUTTONS_SWEEP_ANGLE = 179f;

    public Provider<PauseSessionHaloButton> mPauseSessionHaloButtonProvider;
    public Provider<EndSessionHaloButton> mEndSessionHaloButtonProvider;

    public PausedSessionLayout() {
    }

    @Override
    public void buildLayout() {
        mAngles = TWO_BUTTONS_SOLID_TOP;
        mButtons = new HaloButton[2];
        mButtons[0] = mPauseSessionHaloButtonProvider.get();
        mButtons[0].initialize(TWO_BUTTONS_SOLID_TOP[0], TWO_BUTTONS_SWEEP_ANGLE);
        // Paused: the pause button shows its checked (resume) state.
        mButtons[0].setChecked(true);
        mButtons[1] = mEndSessionHaloButtonProvider.get();
        mButtons[1].initialize(TWO_BUTTONS_SOLID_TOP[1], TWO_BUTTONS_SWEEP_ANGLE);
    }
}
