/*
 * Fills a SessionControlThreeLayout's fields, running the HaloButtonLayout injector first and then
 * storing the three button providers on the instance. No button is created here; each button is
 * obtained only when buildLayout calls get on its provider.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SessionControlThreeLayout_MembersInjector implements MembersInjector<SessionControlThreeLayout> {
  public final MembersInjector<HaloButtonLayout> supertypeInjector;
  public final Provider<PauseSessionHaloButton> mPauseSessionHaloButtonProvider;
  public final Provider<EndSessionHaloButton> mEndSessionHaloButtonProvider;
  public final Provider<MuteAudioHaloButton> mMuteAudioHaloButtonProvider;

  public SessionControlThreeLayout_MembersInjector(
      MembersInjector<HaloButtonLayout> supertypeInjector,
      Provider<PauseSessionHaloButton> mPauseSessionHaloButtonProvider,
      Provider<EndSessionHaloButton> mEndSessionHaloButtonProvider,
      Provider<MuteAudioHaloButton> mMuteAudioHaloButtonProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPauseSessionHaloButtonProvider = mPauseSessionHaloButtonProvider;
    this.mEndSessionHaloButtonProvider = mEndSessionHaloButtonProvider;
    this.mMuteAudioHaloButtonProvider = mMuteAudioHaloButtonProvider;
  }

  @Override
  public void injectMembers(SessionControlThreeLayout instance) {
    // Throws before any field is set, so a null target leaves nothing half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's providers.
    supertypeInjector.injectMembers(instance);
    // Each provider is stored without calling get, unlike the halo injector's bus and validator,
    // so every buildLayout call asks the providers afresh.
    instance.mPauseSessionHaloButtonProvider = mPauseSessionHaloButtonProvider;
    instance.mEndSessionHaloButtonProvider = mEndSessionHaloButtonProvider;
    instance.mMuteAudioHaloButtonProvider = mMuteAudioHaloButtonProvider;
  }

  /**
   * Static form of the constructor, taking the arguments in the same order.
   */
  public static MembersInjector<SessionControlThreeLayout> create(
      MembersInjector<HaloButtonLayout> supertypeInjector,
      Provider<PauseSessionHaloButton> mPauseSessionHaloButtonProvider,
      Provider<EndSessionHaloButton> mEndSessionHaloButtonProvider,
      Provider<MuteAudioHaloButton> mMuteAudioHaloButtonProvider) {
    return new SessionControlThreeLayout_MembersInjector(supertypeInjector, mPauseSessionHaloButtonProvider, mEndSessionHaloButtonProvider, mMuteAudioHaloButtonProvider);
  }
}
