/*
 * Fills a SessionControlHalo's fields from providers, running the Halo-level injector first. The
 * bus and camera validator are then fetched once each and stored as values. The two layout
 * providers are stored as they are, so the halo can ask them for a layout later.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import javax.inject.Provider;

import com.salesforce.android.sos.camera.CameraValidator;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class SessionControlHalo_MembersInjector implements MembersInjector<SessionControlHalo> {
  public final MembersInjector<Halo> supertypeInjector;
  public final Provider<EventBus> mUxBusProvider;
  public final Provider<CameraValidator> mCameraValidatorProvider;
  public final Provider<SessionControlThreeLayout> mSessionThreeButtonLayoutProvider;
  public final Provider<SessionControlFourLayout> mSessionFourButtonLayoutProvider;

  public SessionControlHalo_MembersInjector(
      MembersInjector<Halo> supertypeInjector,
      Provider<EventBus> mUxBusProvider,
      Provider<CameraValidator> mCameraValidatorProvider,
      Provider<SessionControlThreeLayout> mSessionThreeButtonLayoutProvider,
      Provider<SessionControlFourLayout> mSessionFourButtonLayoutProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mUxBusProvider = mUxBusProvider;
    this.mCameraValidatorProvider = mCameraValidatorProvider;
    this.mSessionThreeButtonLayoutProvider = mSessionThreeButtonLayoutProvider;
    this.mSessionFourButtonLayoutProvider = mSessionFourButtonLayoutProvider;
  }

  @Override
  public void injectMembers(SessionControlHalo instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Halo's own fields are set before this type's fields are assigned.
    supertypeInjector.injectMembers(instance);
    // get is called here, so the bus and validator are fixed at injection time, and whatever these
    // providers return later never reaches this instance.
    instance.mUxBus = mUxBusProvider.get();
    instance.mCameraValidator = mCameraValidatorProvider.get();
    // The providers themselves are passed on, so no layout is obtained until
    // initializeButtonLayout calls get.
    instance.mSessionThreeButtonLayout = mSessionThreeButtonLayoutProvider;
    instance.mSessionFourButtonLayout = mSessionFourButtonLayoutProvider;
  }

  /**
   * Static form of the constructor, taking the arguments in the same order.
   */
  public static MembersInjector<SessionControlHalo> create(
      MembersInjector<Halo> supertypeInjector,
      Provider<EventBus> mUxBusProvider,
      Provider<CameraValidator> mCameraValidatorProvider,
      Provider<SessionControlThreeLayout> mSessionThreeButtonLayoutProvider,
      Provider<SessionControlFourLayout> mSessionFourButtonLayoutProvider) {
    return new SessionControlHalo_MembersInjector(supertypeInjector, mUxBusProvider, mCameraValidatorProvider, mSessionThreeButtonLayoutProvider, mSessionFourButtonLayoutProvider);
  }
}
