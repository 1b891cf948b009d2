/*
 * Injects the event bus into a MuteStateTracker by asking the stored provider for a value on every
 * injectMembers call. A null target throws a NullPointerException before the provider is touched.
 */
package com.salesforce.android.sos.state;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

@SuppressWarnings("unchecked")
public final class MuteStateTracker_MembersInjector implements MembersInjector<MuteStateTracker> {
  public final Provider<EventBus> mBusProvider;

  public MuteStateTracker_MembersInjector(
      Provider<EventBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<MuteStateTracker> create(
      Provider<EventBus> mBusProvider) {
    return new MuteStateTracker_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(MuteStateTracker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
  }
}
