/*
 * Fills the three injected fields of a BackgroundTracker from Dagger providers. The constructor,
 * or its static create shortcut, stores one provider per field. Each injectMembers call then asks
 * every provider for a value and assigns it, in the order bus, activity source, handler.
 */
package com.salesforce.android.sos.state;

import android.os.Handler;

import com.salesforce.android.sos.tracker.ActivitySource;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

@SuppressWarnings("unchecked")
public final class BackgroundTracker_MembersInjector implements MembersInjector<BackgroundTracker> {
  public final Provider<EventBus> mBusProvider;
  public final Provider<ActivitySource> mActivitySourceProvider;
  public final Provider<Handler> mHandlerProvider;

  public BackgroundTracker_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<ActivitySource> mActivitySourceProvider,
      Provider<Handler> mHandlerProvider) {
    this.mBusProvider = mBusProvider;
    this.mActivitySourceProvider = mActivitySourceProvider;
    this.mHandlerProvider = mHandlerProvider;
  }

  public static MembersInjector<BackgroundTracker> create(
      Provider<EventBus> mBusProvider,
      Provider<ActivitySource> mActivitySourceProvider,
      Provider<Handler> mHandlerProvider) {
    return new BackgroundTracker_MembersInjector(mBusProvider, mActivitySourceProvider, mHandlerProvider);
  }

  @Override
  public void injectMembers(BackgroundTracker instance) {
    // A null target fails at once with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether trackers share one bus depends on how that
    // provider is scoped.
    instance.mBus = mBusProvider.get();
    instance.mActivitySource = mActivitySourceProvider.get();
    instance.mHandler = mHandlerProvider.get();
  }
}
