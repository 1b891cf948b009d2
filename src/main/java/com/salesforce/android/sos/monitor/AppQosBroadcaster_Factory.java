/*
 * Each get call builds a new AppQosBroadcaster with its no-argument constructor. The members
 * injector then fills its event bus field before it is returned. create only wraps the given
 * injector in a factory.
 */
package com.salesforce.android.sos.monitor;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class AppQosBroadcaster_Factory implements Factory<AppQosBroadcaster> {
  public final MembersInjector<AppQosBroadcaster> membersInjector;

  public AppQosBroadcaster_Factory(
      MembersInjector<AppQosBroadcaster> appQosBroadcasterMembersInjector) {
    this.membersInjector = appQosBroadcasterMembersInjector;
  }

  @Override
  public AppQosBroadcaster get() {
    AppQosBroadcaster broadcaster = new AppQosBroadcaster();
    // Injection must come before the instance is handed out, because both stats handlers post on
    // mBus.
    membersInjector.injectMembers(broadcaster);
    return broadcaster;
  }

  public static Factory<AppQosBroadcaster> create(
      MembersInjector<AppQosBroadcaster> appQosBroadcasterMembersInjector) {
    return new AppQosBroadcaster_Factory(appQosBroadcasterMembersInjector);
  }
}
