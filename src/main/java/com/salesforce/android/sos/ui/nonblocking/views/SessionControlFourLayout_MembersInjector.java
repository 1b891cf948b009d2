/*
 * Gives a SessionControlFourLayout the four button providers that its buildLayout reads.
 * injectMembers first rejects a null layout, then runs the HaloButtonLayout injector for the
 * inherited fields, then copies the video, pause, end and mute providers onto the layout. The
 * constructor and create only store these five collaborators; nothing is resolved until injection.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SessionControlFourLayout_MembersInjector implements MembersInjector<SessionControlFourLayout> {
  public final MembersInjector<HaloButtonLayout> supertypeInjector;
  public final Provider<TwoWayVideoHaloButton> mTwoWayVideoHaloButtonProvider;
  public final Provider<PauseSessionHaloButton> mPauseSessionHaloButtonProvider;
  public final Provider<EndSessionHaloButton> mEndSessionHaloButtonProvider;
  public final Provider<MuteAudioHaloButton> mMuteAudioHaloButtonProvider;

  public SessionControlFourLayout_MembersInjector(
      MembersInjector<HaloButtonLayout> supertypeInjector,
      Provider<TwoWayVideoHaloButton> mTwoWayVideoHaloButtonProvider,
      Provider<PauseSessionHaloButton> mPauseSessionHaloButtonProvider,
      Provider<EndSessionHaloButton> mEndSessionHaloButtonProvider,
      Provider<MuteAudioHaloButton> mMuteAudioHaloButtonProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mTwoWayVideoHaloButtonProvider = mTwoWayVideoHaloButtonProvider;
    this.mPauseSessionHaloButtonProvider = mPauseSessionHaloButtonProvider;
    this.mEndSessionHaloButtonProvider = mEndSessionHaloButtonProvider;
    this.mMuteAudioHaloButtonProvider = mMuteAudioHaloButtonProvider;
  }

  @Override
  public void injectMembers(SessionControlFourLayout instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, so the four assignments below follow anything the superclass
    // injector sets.
    supertypeInjector.injectMembers(instance);
    // The providers themselves are stored. buildLayout calls get() on each, so buttons are created
    // when the layout is built, not here. A null provider passed to create would therefore only
    // fail in buildLayout.
    instance.mTwoWayVideoHaloButtonProvider = mTwoWayVideoHaloButtonProvider;
    instance.mPauseSessionHaloButtonProvider = mPauseSessionHaloButtonProvider;
    instance.mEndSessionHaloButtonProvider = mEndSessionHaloButtonProvider;
    // These four field names match the slots buildLayout fills: video 0, pause 1, end 2, mute 3.
    instance.mMuteAudioHaloButtonProvider = mMuteAudioHaloButtonProvider;
  }

  public static MembersInjector<SessionControlFourLayout> create(
      MembersInjector<HaloButtonLayout> supertypeInjector,
      Provider<TwoWayVideoHaloButton> mTwoWayVideoHaloButtonProvider,
      Provider<PauseSessionHaloButton> mPauseSessionHaloButtonProvider,
      Provider<EndSessionHaloButton> mEndSessionHaloButtonProvider,
      Provider<MuteAudioHaloButton> mMuteAudioHaloButtonProvider) {
    return new SessionControlFourLayout_MembersInjector(supertypeInjector, mTwoWayVideoHaloButtonProvider, mPauseSessionHaloButtonProvider, mEndSessionHaloButtonProvider, mMuteAudioHaloButtonProvider);
  }
}
