/*
 * Sets the two broadcaster fields of a QosMonitor from Dagger providers. This must happen before
 * the monitor receives any stats, since its callbacks use both fields unchecked.
 */
package com.salesforce.android.sos.monitor;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QosMonitor_MembersInjector implements MembersInjector<QosMonitor> {
  public final Provider<LogQosBroadcaster> mQosLogMonitorProvider;

  public final Provider<AppQosBroadcaster> mAppQosBroadcasterProvider;

  public QosMonitor_MembersInjector(
      Provider<LogQosBroadcaster> mQosLogMonitorProvider,
      Provider<AppQosBroadcaster> mAppQosBroadcasterProvider) {
    this.mQosLogMonitorProvider = mQosLogMonitorProvider;
    this.mAppQosBroadcasterProvider = mAppQosBroadcasterProvider;
  }

  @Override
  public void injectMembers(QosMonitor instance) {
    // A null instance is rejected with a NullPointerException up front rather than failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked again on every injection, so whether monitors share broadcasters
    // depends on how those providers are scoped.
    instance.mQosLogMonitor = mQosLogMonitorProvider.get();
    instance.mAppQosBroadcaster = mAppQosBroadcasterProvider.get();
  }

  public static MembersInjector<QosMonitor> create(
      Provider<LogQosBroadcaster> mQosLogMonitorProvider,
      Provider<AppQosBroadcaster> mAppQosBroadcasterProvider) {
    return new QosMonitor_MembersInjector(mQosLogMonitorProvider, mAppQosBroadcasterProvider);
  }
}
