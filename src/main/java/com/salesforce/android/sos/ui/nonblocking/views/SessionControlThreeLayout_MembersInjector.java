package com.salesforce.android.sos.ui.nonblocking.views;

import m.a;

public final class SessionControlThreeLayout_MembersInjector implements a<SessionControlThreeLayout> {
  public final a<HaloButtonLayout> supertypeInjector;
  public final r.a.a<PauseSessionHaloButton> mPauseSessionHaloButtonProvider;
  public final r.a.a<EndSessionHaloButton> mEndSessionHaloButtonProvider;
  public final r.a.a<MuteAudioHaloButton> mMuteAudioHaloButtonProvider;

  public SessionControlThreeLayout_MembersInjector(
      a<HaloButtonLayout> supertypeInjector,
      r.a.a<PauseSessionHaloButton> mPauseSessionHaloButtonProvider,
      r.a.a<EndSessionHaloButton> mEndSessionHaloButtonProvider,
      r.a.a<MuteAudioHaloButton> mMuteAudioHaloButtonProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPauseSessionHaloButtonProvider = mPauseSessionHaloButtonProvider;
    this.mEndSessionHaloButtonProvider = mEndSessionHaloButtonProvider;
    this.mMuteAudioHaloButtonProvider = mMuteAudioHaloButtonProvider;
  }

  @Override
  public void injectMembers(SessionControlThreeLayout instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPauseSessionHaloButtonProvider = mPauseSessionHaloButtonProvider;
    instance.mEndSessionHaloButtonProvider = mEndSessionHaloButtonProvider;
    instance.mMuteAudioHaloButtonProvider = mMuteAudioHaloButtonProvider;
  }

  public static a<SessionControlThreeLayout> create(
      a<HaloButtonLayout> supertypeInjector,
      r.a.a<PauseSessionHaloButton> mPauseSessionHaloButtonProvider,
      r.a.a<EndSessionHaloButton> mEndSessionHaloButtonProvider,
      r.a.a<MuteAudioHaloButton> mMuteAudioHaloButtonProvider) {
    return new SessionControlThreeLayout_MembersInjector(supertypeInjector, mPauseSessionHaloButtonProvider, mEndSessionHaloButtonProvider, mMuteAudioHaloButtonProvider);
  }
}
