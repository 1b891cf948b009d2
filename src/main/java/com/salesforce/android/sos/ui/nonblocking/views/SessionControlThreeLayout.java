/*
 * Builds a ring of three halo buttons (pause, end session and mute audio), each taken from its own
 * injected provider. buildLayout gives every button its value from the shared start array and the
 * shared sweep, and exposes that same array as mAngles.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

public class SessionControlThreeLayout extends HaloButtonLayout {
  /**
   * The three values are 120 apart and the sweep is 119, so the arc starting at 90.5 ends at
   * 209.5, which is 1 short of the next value, 210.5.
   */
  public static final float[] THREE_BUTTONS_SOLID_TOP = {90.5f, 210.5f, 330.5f};
  public static final float THREE_BUTTONS_SWEEP_ANGLE = 119f;

  public Provider<PauseSessionHaloButton> mPauseSessionHaloButtonProvider;
  public Provider<EndSessionHaloButton> mEndSessionHaloButtonProvider;
  public Provider<MuteAudioHaloButton> mMuteAudioHaloButtonProvider;

  @Override
  public void buildLayout() {
    // mAngles refers to this public static array itself, so writing to either one changes both.
    mAngles = THREE_BUTTONS_SOLID_TOP;

    // The slot order matches the index into THREE_BUTTONS_SOLID_TOP: pause, end, mute.
    mButtons = new HaloButton[3];

    mButtons[0] = mPauseSessionHaloButtonProvider.get();
    mButtons[0].initialize(THREE_BUTTONS_SOLID_TOP[0], THREE_BUTTONS_SWEEP_ANGLE);

    mButtons[1] = mEndSessionHaloButtonProvider.get();
    mButtons[1].initialize(THREE_BUTTONS_SOLID_TOP[1], THREE_BUTTONS_SWEEP_ANGLE);

    mButtons[2] = mMuteAudioHaloButtonProvider.get();
    mButtons[2].initialize(THREE_BUTTONS_SOLID_TOP[2], THREE_BUTTONS_SWEEP_ANGLE);
  }
}
