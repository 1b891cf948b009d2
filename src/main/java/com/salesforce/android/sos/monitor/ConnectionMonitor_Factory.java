package com.salesforce.android.sos.monitor;

import com.salesforce.android.sos.api.SosConfiguration;

import m.b.a;

public final class ConnectionMonitor_Factory implements a<ConnectionMonitor> {
  public final m.a<ConnectionMonitor> membersInjector;

  public final r.a.a<SosConfiguration> configurationProvider;

  public ConnectionMonitor_Factory(
      m.a<ConnectionMonitor> connectionMonitorMembersInjector,
      r.a.a<SosConfiguration> configurationProvider) {
    this.membersInjector = connectionMonitorMembersInjector;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ConnectionMonitor get() {
    // The constructor runs first with the configuration, then fields are injected. Each get()
    // returns a new monitor, so constructor code cannot use injected fields.
    ConnectionMonitor monitor = new ConnectionMonitor(configurationProvider.get());
    membersInjector.injectMembers(monitor);
    return monitor;
  }

  public static a<ConnectionMonitor> create(
      m.a<ConnectionMonitor> connectionMonitorMembersInjector,
      r.a.a<SosConfiguration> configurationProvider) {
    return new ConnectionMonitor_Factory(connectionMonitorMembersInjector, configurationProvider);
  }
}
