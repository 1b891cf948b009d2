/*
 * Provides the ConnectionStrength binding by taking a ConnectionMonitor from its provider and
 * passing it through MonitorModule, which returns that same object as the interface. Each get asks
 * the monitor provider again.
 */
package com.salesforce.android.sos.monitor;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MonitorModule_ProvideConnectionStrengthFactory
    implements Factory<ConnectionStrength> {
  public final MonitorModule module;

  public final Provider<ConnectionMonitor> monitorProvider;

  public MonitorModule_ProvideConnectionStrengthFactory(
      MonitorModule module,
      Provider<ConnectionMonitor> monitorProvider) {
    this.module = module;
    this.monitorProvider = monitorProvider;
  }

  @Override
  public ConnectionStrength get() {
    ConnectionStrength strength = module.provideConnectionStrength(monitorProvider.get());
    // A null from the module method is rejected with NullPointerException rather than returned,
    // since the binding is not marked nullable.
    if (strength == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return strength;
  }

  public static Factory<ConnectionStrength> create(
      MonitorModule module,
      Provider<ConnectionMonitor> monitorProvider) {
    return new MonitorModule_ProvideConnectionStrengthFactory(module, monitorProvider);
  }
}
