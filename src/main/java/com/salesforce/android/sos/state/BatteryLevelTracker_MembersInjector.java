/*
 * Sets the context and then the bus of a BatteryLevelTracker from the two stored providers, each
 * time injectMembers runs. create is a static shortcut to the constructor.
 */
package com.salesforce.android.sos.state;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

@SuppressWarnings("unchecked")
public final class BatteryLevelTracker_MembersInjector implements MembersInjector<BatteryLevelTracker> {
  public final Provider<Context> mContextProvider;
  public final Provider<EventBus> mBusProvider;

  public BatteryLevelTracker_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<EventBus> mBusProvider) {
    this.mContextProvider = mContextProvider;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<BatteryLevelTracker> create(
      Provider<Context> mContextProvider,
      Provider<EventBus> mBusProvider) {
    return new BatteryLevelTracker_MembersInjector(mContextProvider, mBusProvider);
  }

  @Override
  public void injectMembers(BatteryLevelTracker instance) {
    // A null target throws at once, before either provider is asked for a value, so a failed call
    // leaves no field half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
    instance.mBus = mBusProvider.get();
  }
}
