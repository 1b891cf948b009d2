/*
 * Dagger factory for BatteryLevelTracker. Each get call builds a new tracker with the no-argument
 * constructor and runs the members injector on it, so the context and bus are set before the
 * tracker is returned.
 */
package com.salesforce.android.sos.state;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class BatteryLevelTracker_Factory implements Factory<BatteryLevelTracker> {
  public final MembersInjector<BatteryLevelTracker> membersInjector;

  public BatteryLevelTracker_Factory(MembersInjector<BatteryLevelTracker> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public BatteryLevelTracker get() {
    BatteryLevelTracker tracker = new BatteryLevelTracker();
    membersInjector.injectMembers(tracker);
    return tracker;
  }

  public static Factory<BatteryLevelTracker> create(MembersInjector<BatteryLevelTracker> membersInjector) {
    return new BatteryLevelTracker_Factory(membersInjector);
  }
}
