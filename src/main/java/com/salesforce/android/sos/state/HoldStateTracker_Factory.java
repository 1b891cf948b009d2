/*
 * Dagger factory for HoldStateTracker. Each get call makes a new tracker with the no-argument
 * constructor and runs the members injector on it, so its bus is set before it is returned.
 */
package com.salesforce.android.sos.state;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class HoldStateTracker_Factory implements Factory<HoldStateTracker> {
  public final MembersInjector<HoldStateTracker> membersInjector;

  public HoldStateTracker_Factory(MembersInjector<HoldStateTracker> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public HoldStateTracker get() {
    HoldStateTracker tracker = new HoldStateTracker();
    membersInjector.injectMembers(tracker);
    return tracker;
  }

  public static Factory<HoldStateTracker> create(MembersInjector<HoldStateTracker> membersInjector) {
    return new HoldStateTracker_Factory(membersInjector);
  }
}
