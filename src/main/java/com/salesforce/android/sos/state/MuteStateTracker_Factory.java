/*
 * Dagger factory for MuteStateTracker. Each get call makes a new tracker with the no-argument
 * constructor and runs the members injector on it, so its bus is set before it is returned.
 */
package com.salesforce.android.sos.state;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class MuteStateTracker_Factory implements Factory<MuteStateTracker> {
  public final MembersInjector<MuteStateTracker> membersInjector;

  public MuteStateTracker_Factory(MembersInjector<MuteStateTracker> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public MuteStateTracker get() {
    MuteStateTracker tracker = new MuteStateTracker();
    membersInjector.injectMembers(tracker);
    return tracker;
  }

  public static Factory<MuteStateTracker> create(MembersInjector<MuteStateTracker> membersInjector) {
    return new MuteStateTracker_Factory(membersInjector);
  }
}
