package com.salesforce.android.sos.monitor;

import m.a;

/**
 * Holds provider and injector references for this package's QoS classes. The fields are public so
 * they can be set from outside.
 */
public final class DaggerServiceComponent_PackageProxy {
  public r.a.a<QosMonitor> qosMonitorProvider;
  public a<QosMonitor> qosMonitorMembersInjector;
  public r.a.a<AppQosBroadcaster> appQosBroadcasterProvider;
  public a<AppQosBroadcaster> appQosBroadcasterMembersInjector;
  public r.a.a<LogQosBroadcaster> logQosBroadcasterProvider;
  public a<LogQosBroadcaster> logQosBroadcasterMembersInjector;
}
