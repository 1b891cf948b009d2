package com.salesforce.android.sos.ui.nonblocking.views;

import com.salesforce.android.sos.camera.CameraValidator;

import m.a;

import n.a.a.c;

public final class SessionControlHalo_MembersInjector implements a<SessionControlHalo> {
  public final a<Halo> supertypeInjector;
  public final r.a.a<c> mUxBusProvider;
  public final r.a.a<CameraValidator> mCameraValidatorProvider;
  public final r.a.a<SessionControlThreeLayout> mSessionThreeButtonLayoutProvider;
  public final r.a.a<SessionControlFourLayout> mSessionFourButtonLayoutProvider;

  public SessionControlHalo_MembersInjector(
      a<Halo> supertypeInjector,
      r.a.a<c> mUxBusProvider,
      r.a.a<CameraValidator> mCameraValidatorProvider,
      r.a.a<SessionControlThreeLayout> mSessionThreeButtonLayoutProvider,
      r.a.a<SessionControlFourLayout> mSessionFourButtonLayoutProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mUxBusProvider = mUxBusProvider;
    this.mCameraValidatorProvider = mCameraValidatorProvider;
    this.mSessionThreeButtonLayoutProvider = mSessionThreeButtonLayoutProvider;
    this.mSessionFourButtonLayoutProvider = mSessionFourButtonLayoutProvider;
  }

  @Override
  public void injectMembers(SessionControlHalo instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mUxBus = mUxBusProvider.get();
    instance.mCameraValidator = mCameraValidatorProvider.get();
    instance.mSessionThreeButtonLayout = mSessionThreeButtonLayoutProvider;
    instance.mSessionFourButtonLayout = mSessionFourButtonLayoutProvider;
  }

  public static a<SessionControlHalo> create(
      a<Halo> supertypeInjector,
      r.a.a<c> mUxBusProvider,
      r.a.a<CameraValidator> mCameraValidatorProvider,
      r.a.a<SessionControlThreeLayout> mSessionThreeButtonLayoutProvider,
      r.a.a<SessionControlFourLayout> mSessionFourButtonLayoutProvider) {
    return new SessionControlHalo_MembersInjector(supertypeInjector, mUxBusProvider, mCameraValidatorProvider, mSessionThreeButtonLayoutProvider, mSessionFourButtonLayoutProvider);
  }
}
