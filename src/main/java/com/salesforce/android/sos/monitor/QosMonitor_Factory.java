/*
 * Builds QosMonitor instances for Dagger. Each get call creates a new monitor with the no-argument
 * constructor, then fills its broadcaster fields through the members injector before returning it.
 */
package com.salesforce.android.sos.monitor;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class QosMonitor_Factory implements Factory<QosMonitor> {
  public final MembersInjector<QosMonitor> membersInjector;

  public QosMonitor_Factory(MembersInjector<QosMonitor> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public QosMonitor get() {
    QosMonitor instance = new QosMonitor();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<QosMonitor> create(MembersInjector<QosMonitor> membersInjector) {
    return new QosMonitor_Factory(membersInjector);
  }
}
