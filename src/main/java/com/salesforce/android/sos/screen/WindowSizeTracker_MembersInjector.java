/*
 * Fills the public mBus and mActivitySource fields of a WindowSizeTracker from their providers,
 * asking each provider once per injectMembers call. The tracker's setup and teardown depend on
 * these fields being set.
 */
package com.salesforce.android.sos.screen;

import javax.inject.Provider;

import com.salesforce.android.sos.tracker.ActivitySource;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class WindowSizeTracker_MembersInjector implements MembersInjector<WindowSizeTracker> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<ActivitySource> mActivitySourceProvider;

  public WindowSizeTracker_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<ActivitySource> mActivitySourceProvider) {
    this.mBusProvider = mBusProvider;
    this.mActivitySourceProvider = mActivitySourceProvider;
  }

  public static MembersInjector<WindowSizeTracker> create(
      Provider<EventBus> mBusProvider,
      Provider<ActivitySource> mActivitySourceProvider) {
    return new WindowSizeTracker_MembersInjector(mBusProvider, mActivitySourceProvider);
  }

  @Override
  public void injectMembers(WindowSizeTracker instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mActivitySource = mActivitySourceProvider.get();
  }
}
