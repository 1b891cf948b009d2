/*
 * Dagger members injector that sets DisplaySizeTracker's EventBus from its provider, rejecting a
 * null instance.
 */
package com.salesforce.android.sos.screen;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class DisplaySizeTracker_MembersInjector
    implements MembersInjector<DisplaySizeTracker> {
  public final Provider<EventBus> mBusProvider;

  public DisplaySizeTracker_MembersInjector(Provider<EventBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(DisplaySizeTracker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // setup and teardown rely on this field to register and unregister the tracker.
    instance.mBus = mBusProvider.get();
  }

  public static MembersInjector<DisplaySizeTracker> create(Provider<EventBus> mBusProvider) {
    return new DisplaySizeTracker_MembersInjector(mBusProvider);
  }
}
