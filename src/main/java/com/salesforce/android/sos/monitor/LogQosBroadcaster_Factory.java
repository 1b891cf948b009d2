package com.salesforce.android.sos.monitor;

import m.b.a;

public final class LogQosBroadcaster_Factory implements a<LogQosBroadcaster> {
  public final m.a<LogQosBroadcaster> membersInjector;

  public LogQosBroadcaster_Factory(
      m.a<LogQosBroadcaster> logQosBroadcasterMembersInjector) {
    this.membersInjector = logQosBroadcasterMembersInjector;
  }

  @Override
  public LogQosBroadcaster get() {
    // Each call builds a fresh broadcaster. mBus stays null until injectMembers runs, so it is not
    // usable before that.
    LogQosBroadcaster broadcaster = new LogQosBroadcaster();
    membersInjector.injectMembers(broadcaster);
    return broadcaster;
  }

  public static a<LogQosBroadcaster> create(
      m.a<LogQosBroadcaster> logQosBroadcasterMembersInjector) {
    return new LogQosBroadcaster_Factory(logQosBroadcasterMembersInjector);
  }
}
