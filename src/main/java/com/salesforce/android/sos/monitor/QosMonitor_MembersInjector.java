package com.salesforce.android.sos.monitor;

import m.a;

public final class QosMonitor_MembersInjector implements a<QosMonitor> {
  public final r.a.a<LogQosBroadcaster> mQosLogMonitorProvider;

  public final r.a.a<AppQosBroadcaster> mAppQosBroadcasterProvider;

  public QosMonitor_MembersInjector(
      r.a.a<LogQosBroadcaster> mQosLogMonitorProvider,
      r.a.a<AppQosBroadcaster> mAppQosBroadcasterProvider) {
    this.mQosLogMonitorProvider = mQosLogMonitorProvider;
    this.mAppQosBroadcasterProvider = mAppQosBroadcasterProvider;
  }

  @Override
  public void injectMembers(QosMonitor instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mQosLogMonitor = mQosLogMonitorProvider.get();
    instance.mAppQosBroadcaster = mAppQosBroadcasterProvider.get();
  }

  public static a<QosMonitor> create(
      r.a.a<LogQosBroadcaster> mQosLogMonitorProvider,
      r.a.a<AppQosBroadcaster> mAppQosBroadcasterProvider) {
    return new QosMonitor_MembersInjector(mQosLogMonitorProvider, mAppQosBroadcasterProvider);
  }
}
