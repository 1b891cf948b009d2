/*
 * Each get call builds a new LogQosBroadcaster with its no-argument constructor. The members
 * injector then fills its event bus field before it is returned. create only wraps the given
 * injector in a factory.
 */
package com.salesforce.android.sos.monitor;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class LogQosBroadcaster_Factory implements Factory<LogQosBroadcaster> {
  public final MembersInjector<LogQosBroadcaster> membersInjector;

  public LogQosBroadcaster_Factory(
      MembersInjector<LogQosBroadcaster> logQosBroadcasterMembersInjector) {
    this.membersInjector = logQosBroadcasterMembersInjector;
  }

  @Override
  public LogQosBroadcaster get() {
    LogQosBroadcaster broadcaster = new LogQosBroadcaster();
    // Injection must come before the instance is handed out, because handleNewStats posts each
    // QosEvent on mBus.
    membersInjector.injectMembers(broadcaster);
    return broadcaster;
  }

  public static Factory<LogQosBroadcaster> create(
      MembersInjector<LogQosBroadcaster> logQosBroadcasterMembersInjector) {
    return new LogQosBroadcaster_Factory(logQosBroadcasterMembersInjector);
  }
}
