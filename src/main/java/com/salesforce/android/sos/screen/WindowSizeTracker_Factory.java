/*
 * Builds a WindowSizeTracker by calling its constructor with resources and an activity source
 * taken from the providers, then injecting the bus and activity source fields. The constructor
 * therefore runs, and takes its first measurement, before mBus is set.
 */
package com.salesforce.android.sos.screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.res.Resources;

import com.salesforce.android.sos.tracker.ActivitySource;

import dagger.internal.Factory;

public final class WindowSizeTracker_Factory implements Factory<WindowSizeTracker> {
  public final MembersInjector<WindowSizeTracker> membersInjector;
  public final Provider<Resources> resourcesProvider;
  public final Provider<ActivitySource> activitySourceProvider;

  public WindowSizeTracker_Factory(MembersInjector<WindowSizeTracker> membersInjector,
      Provider<Resources> resourcesProvider,
      Provider<ActivitySource> activitySourceProvider) {
    this.membersInjector = membersInjector;
    this.resourcesProvider = resourcesProvider;
    this.activitySourceProvider = activitySourceProvider;
  }

  @Override
  public WindowSizeTracker get() {
    WindowSizeTracker tracker =
        new WindowSizeTracker(resourcesProvider.get(), activitySourceProvider.get());
    // Injection has to follow construction because it writes fields on the finished instance;
    // until this call mBus and mActivitySource are null.
    membersInjector.injectMembers(tracker);
    return tracker;
  }

  public static Factory<WindowSizeTracker> create(
      MembersInjector<WindowSizeTracker> membersInjector,
      Provider<Resources> resourcesProvider,
      Provider<ActivitySource> activitySourceProvider) {
    return new WindowSizeTracker_Factory(
        membersInjector, resourcesProvider, activitySourceProvider);
  }
}
