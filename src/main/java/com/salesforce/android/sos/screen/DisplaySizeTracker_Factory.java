/*
 * Dagger factory for DisplaySizeTracker. Each get() constructs a new tracker from the Display and
 * OrientationSource providers, then runs the members injector to fill mBus. Construction must come
 * first because the injector sets fields on an existing instance.
 */
package com.salesforce.android.sos.screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.view.Display;

import dagger.internal.Factory;

public final class DisplaySizeTracker_Factory implements Factory<DisplaySizeTracker> {
  public final MembersInjector<DisplaySizeTracker> membersInjector;

  public final Provider<Display> defaultDisplayProvider;

  public final Provider<OrientationSource> orientationSourceProvider;

  public DisplaySizeTracker_Factory(
      MembersInjector<DisplaySizeTracker> membersInjector,
      Provider<Display> defaultDisplayProvider,
      Provider<OrientationSource> orientationSourceProvider) {
    this.membersInjector = membersInjector;
    this.defaultDisplayProvider = defaultDisplayProvider;
    this.orientationSourceProvider = orientationSourceProvider;
  }

  @Override
  public DisplaySizeTracker get() {
    // The providers are queried on every get(), so each call yields a fresh tracker built from the
    // current display and orientation.
    DisplaySizeTracker instance =
        new DisplaySizeTracker(
            defaultDisplayProvider.get(),
            orientationSourceProvider.get());
    // Field injection runs after the constructor, so mBus is still null while the constructor
    // reads size and orientation.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DisplaySizeTracker> create(
      MembersInjector<DisplaySizeTracker> membersInjector,
      Provider<Display> defaultDisplayProvider,
      Provider<OrientationSource> orientationSourceProvider) {
    return new DisplaySizeTracker_Factory(
        membersInjector, defaultDisplayProvider, orientationSourceProvider);
  }
}
