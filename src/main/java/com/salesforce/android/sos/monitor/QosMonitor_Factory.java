package com.salesforce.android.sos.monitor;

import m.b.a;

public final class QosMonitor_Factory implements a<QosMonitor> {
  public final m.a<QosMonitor> membersInjector;

  public QosMonitor_Factory(m.a<QosMonitor> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public QosMonitor get() {
    QosMonitor instance = new QosMonitor();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<QosMonitor> create(m.a<QosMonitor> membersInjector) {
    return new QosMonitor_Factory(membersInjector);
  }
}
