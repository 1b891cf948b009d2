/*
 * Fills a ScreenChangeTracker's event bus and activity source from two providers. Injection must
 * come before the tracker's setup, which registers on the bus and reads the foreground activity
 * through those fields.
 */
package com.salesforce.android.sos.capturer;

import com.salesforce.android.sos.tracker.ActivitySource;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

public final class ScreenChangeTracker_MembersInjector
    implements MembersInjector<ScreenChangeTracker> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<ActivitySource> mActivitySourceProvider;

  public ScreenChangeTracker_MembersInjector(
      Provider<EventBus> busProvider, Provider<ActivitySource> activitySourceProvider) {
    this.mBusProvider = busProvider;
    this.mActivitySourceProvider = activitySourceProvider;
  }

  public static MembersInjector<ScreenChangeTracker> create(
      Provider<EventBus> busProvider, Provider<ActivitySource> activitySourceProvider) {
    return new ScreenChangeTracker_MembersInjector(busProvider, activitySourceProvider);
  }

  @Override
  public void injectMembers(ScreenChangeTracker instance) {
    // A null tracker throws before either provider is asked. Otherwise each call fetches both
    // values again and overwrites the fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mActivitySource = mActivitySourceProvider.get();
  }
}
