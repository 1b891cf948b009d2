/*
 * Holds, in public mutable fields, a provider and a members injector for each of QosMonitor,
 * AppQosBroadcaster and LogQosBroadcaster. It has no logic, and each field stays null until
 * assigned.
 */
package com.salesforce.android.sos.monitor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DaggerServiceComponent_PackageProxy {
  public Provider<QosMonitor> qosMonitorProvider;
  public MembersInjector<QosMonitor> qosMonitorMembersInjector;
  public Provider<AppQosBroadcaster> appQosBroadcasterProvider;
  public MembersInjector<AppQosBroadcaster> appQosBroadcasterMembersInjector;
  public Provider<LogQosBroadcaster> logQosBroadcasterProvider;
  public MembersInjector<LogQosBroadcaster> logQosBroadcasterMembersInjector;
}
