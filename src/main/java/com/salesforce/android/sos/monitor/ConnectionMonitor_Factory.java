/*
 * Each get call builds a new ConnectionMonitor. The configuration is fetched first because the
 * constructor reads its thresholds, and only then are the remaining fields injected.
 */
package com.salesforce.android.sos.monitor;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.salesforce.android.sos.api.SosConfiguration;

import dagger.internal.Factory;

public final class ConnectionMonitor_Factory implements Factory<ConnectionMonitor> {
  public final MembersInjector<ConnectionMonitor> membersInjector;

  public final Provider<SosConfiguration> configurationProvider;

  public ConnectionMonitor_Factory(
      MembersInjector<ConnectionMonitor> connectionMonitorMembersInjector,
      Provider<SosConfiguration> configurationProvider) {
    this.membersInjector = connectionMonitorMembersInjector;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ConnectionMonitor get() {
    // The constructor cannot rely on any injected field, since the injector runs only after it
    // returns.
    ConnectionMonitor monitor = new ConnectionMonitor(configurationProvider.get());
    membersInjector.injectMembers(monitor);
    return monitor;
  }

  /**
   * The injector and configuration provider passed here are used on every later get call.
   */
  public static Factory<ConnectionMonitor> create(
      MembersInjector<ConnectionMonitor> connectionMonitorMembersInjector,
      Provider<SosConfiguration> configurationProvider) {
    return new ConnectionMonitor_Factory(connectionMonitorMembersInjector, configurationProvider);
  }
}
