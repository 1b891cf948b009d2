/*
 * Builds four halo buttons into one ring. Each slot's button comes from its own provider and is
 * placed at that slot's start angle with an 89 degree sweep. All four providers must be injected
 * before buildLayout runs.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

/**
 * The session controls with two-way video available: camera, pause, end and mute.
 */
public class SessionControlFourLayout extends HaloButtonLayout {
  /**
   * The start angles are a quarter turn apart, each offset by half a degree. With an 89 degree
   * sweep, each arc ends half a degree short of the next one: the first runs from 90.5 to 179.5
   * and the next starts at 180.5, leaving a one degree gap.
   */
  public static final float[] FOUR_BUTTONS_SOLID_TOP = {90.5f, 180.5f, 270.5f, 0.5f};
  public static final float FOUR_BUTTONS_SWEEP_ANGLE = 89f;

  public Provider<TwoWayVideoHaloButton> mTwoWayVideoHaloButtonProvider;
  public Provider<PauseSessionHaloButton> mPauseSessionHaloButtonProvider;
  public Provider<EndSessionHaloButton> mEndSessionHaloButtonProvider;
  public Provider<MuteAudioHaloButton> mMuteAudioHaloButtonProvider;

  @Override
  public void buildLayout() {
    mAngles = FOUR_BUTTONS_SOLID_TOP;

    mButtons = new HaloButton[4];

    mButtons[0] = mTwoWayVideoHaloButtonProvider.get();
    mButtons[1] = mPauseSessionHaloButtonProvider.get();
    mButtons[2] = mEndSessionHaloButtonProvider.get();
    mButtons[3] = mMuteAudioHaloButtonProvider.get();
    // Button i takes angle i, so the order of the assignments above decides which button sits
    // where. Both arrays must hold four entries.
    for (int i = 0; i < mButtons.length; i++) {
      mButtons[i].initialize(FOUR_BUTTONS_SOLID_TOP[i], FOUR_BUTTONS_SWEEP_ANGLE);
    }
  }
}
