package com.salesforce.android.sos.monitor;

import m.b.a;

public final class MonitorModule_ProvideConnectionStrengthFactory
    implements a<ConnectionStrength> {
  public final MonitorModule module;

  public final r.a.a<ConnectionMonitor> monitorProvider;

  public MonitorModule_ProvideConnectionStrengthFactory(
      MonitorModule module,
      r.a.a<ConnectionMonitor> monitorProvider) {
    this.module = module;
    this.monitorProvider = monitorProvider;
  }

  @Override
  public ConnectionStrength get() {
    ConnectionStrength strength = module.provideConnectionStrength(monitorProvider.get());
    // A null binding is rejected at lookup time instead of being handed out. The monitor comes
    // from monitorProvider on every get().
    if (strength == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return strength;
  }

  public static a<ConnectionStrength> create(
      MonitorModule module,
      r.a.a<ConnectionMonitor> monitorProvider) {
    return new MonitorModule_ProvideConnectionStrengthFactory(module, monitorProvider);
  }
}
