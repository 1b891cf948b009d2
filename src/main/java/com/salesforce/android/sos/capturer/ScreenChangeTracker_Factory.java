/*
 * Builds a ScreenChangeTracker on demand. Each get creates a tracker with the no-argument
 * constructor and runs the stored members injector on it before returning it.
 */
package com.salesforce.android.sos.capturer;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class ScreenChangeTracker_Factory implements Factory<ScreenChangeTracker> {
  public final MembersInjector<ScreenChangeTracker> membersInjector;

  public ScreenChangeTracker_Factory(
      MembersInjector<ScreenChangeTracker> screenChangeTrackerMembersInjector) {
    this.membersInjector = screenChangeTrackerMembersInjector;
  }

  @Override
  public ScreenChangeTracker get() {
    // Every get call returns a new tracker; this factory keeps no instance of its own.
    ScreenChangeTracker tracker = new ScreenChangeTracker();
    membersInjector.injectMembers(tracker);
    return tracker;
  }

  public static Factory<ScreenChangeTracker> create(
      MembersInjector<ScreenChangeTracker> screenChangeTrackerMembersInjector) {
    return new ScreenChangeTracker_Factory(screenChangeTrackerMembersInjector);
  }
}
