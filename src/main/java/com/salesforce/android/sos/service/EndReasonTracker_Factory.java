package com.salesforce.android.sos.service;

import m.b.a;

public final class EndReasonTracker_Factory implements a<EndReasonTracker> {
  public final m.a<EndReasonTracker> membersInjector;

  public EndReasonTracker_Factory(m.a<EndReasonTracker> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public EndReasonTracker get() {
    EndReasonTracker tracker = new EndReasonTracker();
    membersInjector.injectMembers(tracker);
    return tracker;
  }

  public static a<EndReasonTracker> create(
      m.a<EndReasonTracker> membersInjector) {
    return new EndReasonTracker_Factory(membersInjector);
  }
}
