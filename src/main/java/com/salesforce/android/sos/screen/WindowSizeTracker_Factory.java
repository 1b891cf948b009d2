package com.salesforce.android.sos.screen;

import android.content.res.Resources;

import com.salesforce.android.sos.tracker.ActivitySource;

import m.b.a;

public final class WindowSizeTracker_Factory implements a<WindowSizeTracker> {
  public final m.a<WindowSizeTracker> membersInjector;
  public final r.a.a<Resources> resourcesProvider;
  public final r.a.a<ActivitySource> activitySourceProvider;

  public WindowSizeTracker_Factory(m.a<WindowSizeTracker> membersInjector,
      r.a.a<Resources> resourcesProvider,
      r.a.a<ActivitySource> activitySourceProvider) {
    this.membersInjector = membersInjector;
    this.resourcesProvider = resourcesProvider;
    this.activitySourceProvider = activitySourceProvider;
  }

  @Override
  public WindowSizeTracker get() {
    WindowSizeTracker tracker =
        new WindowSizeTracker(resourcesProvider.get(), activitySourceProvider.get());
    membersInjector.injectMembers(tracker);
    return tracker;
  }

  public static a<WindowSizeTracker> create(
      m.a<WindowSizeTracker> membersInjector,
      r.a.a<Resources> resourcesProvider,
      r.a.a<ActivitySource> activitySourceProvider) {
    return new WindowSizeTracker_Factory(
        membersInjector, resourcesProvider, activitySourceProvider);
  }
}
