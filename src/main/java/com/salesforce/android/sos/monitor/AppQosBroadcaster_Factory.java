package com.salesforce.android.sos.monitor;

import m.b.a;

public final class AppQosBroadcaster_Factory implements a<AppQosBroadcaster> {
  public final m.a<AppQosBroadcaster> membersInjector;

  public AppQosBroadcaster_Factory(
      m.a<AppQosBroadcaster> appQosBroadcasterMembersInjector) {
    this.membersInjector = appQosBroadcasterMembersInjector;
  }

  @Override
  public AppQosBroadcaster get() {
    // Each call builds a fresh broadcaster. mBus stays null until injectMembers runs, so the
    // instance is not usable before that.
    AppQosBroadcaster broadcaster = new AppQosBroadcaster();
    membersInjector.injectMembers(broadcaster);
    return broadcaster;
  }

  public static a<AppQosBroadcaster> create(
      m.a<AppQosBroadcaster> appQosBroadcasterMembersInjector) {
    return new AppQosBroadcaster_Factory(appQosBroadcasterMembersInjector);
  }
}
