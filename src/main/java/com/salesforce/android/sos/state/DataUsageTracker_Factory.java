/*
 * Dagger factory for DataUsageTracker. Each get call makes a new tracker with the no-argument
 * constructor and passes it to the members injector, so its bus is set before it is returned.
 */
package com.salesforce.android.sos.state;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class DataUsageTracker_Factory implements Factory<DataUsageTracker> {
  public final MembersInjector<DataUsageTracker> membersInjector;

  public DataUsageTracker_Factory(MembersInjector<DataUsageTracker> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public DataUsageTracker get() {
    DataUsageTracker tracker = new DataUsageTracker();
    membersInjector.injectMembers(tracker);
    return tracker;
  }

  public static Factory<DataUsageTracker> create(MembersInjector<DataUsageTracker> membersInjector) {
    return new DataUsageTracker_Factory(membersInjector);
  }
}
