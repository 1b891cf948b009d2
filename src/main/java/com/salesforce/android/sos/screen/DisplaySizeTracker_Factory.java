package com.salesforce.android.sos.screen;

import android.view.Display;

import m.b.a;

public final class DisplaySizeTracker_Factory implements a<DisplaySizeTracker> {
  public final m.a<DisplaySizeTracker> membersInjector;

  public final r.a.a<Display> defaultDisplayProvider;

  public final r.a.a<OrientationSource> orientationSourceProvider;

  public DisplaySizeTracker_Factory(
      m.a<DisplaySizeTracker> membersInjector,
      r.a.a<Display> defaultDisplayProvider,
      r.a.a<OrientationSource> orientationSourceProvider) {
    this.membersInjector = membersInjector;
    this.defaultDisplayProvider = defaultDisplayProvider;
    this.orientationSourceProvider = orientationSourceProvider;
  }

  @Override
  public DisplaySizeTracker get() {
    DisplaySizeTracker instance =
        new DisplaySizeTracker(
            defaultDisplayProvider.get(),
            orientationSourceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<DisplaySizeTracker> create(
      m.a<DisplaySizeTracker> membersInjector,
      r.a.a<Display> defaultDisplayProvider,
      r.a.a<OrientationSource> orientationSourceProvider) {
    return new DisplaySizeTracker_Factory(
        membersInjector, defaultDisplayProvider, orientationSourceProvider);
  }
}
