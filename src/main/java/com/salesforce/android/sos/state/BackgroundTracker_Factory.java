/*
 * Dagger factory for BackgroundTracker. Each get call builds a new tracker with the no-argument
 * constructor and passes it to the members injector, so the injected fields are set before the
 * tracker is returned.
 */
package com.salesforce.android.sos.state;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class BackgroundTracker_Factory implements Factory<BackgroundTracker> {
  public final MembersInjector<BackgroundTracker> membersInjector;

  public BackgroundTracker_Factory(MembersInjector<BackgroundTracker> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public BackgroundTracker get() {
    BackgroundTracker tracker = new BackgroundTracker();
    membersInjector.injectMembers(tracker);
    return tracker;
  }

  public static Factory<BackgroundTracker> create(MembersInjector<BackgroundTracker> membersInjector) {
    return new BackgroundTracker_Factory(membersInjector);
  }
}
