package com.salesforce.android.sos.capturer;

import m.b.a;

public final class CameraCaptureRunnable_Factory implements a<CameraCaptureRunnable> {
  public final m.a<CameraCaptureRunnable> membersInjector;

  public CameraCaptureRunnable_Factory(m.a<CameraCaptureRunnable> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public CameraCaptureRunnable get() {
    // Each call creates a new instance and injects its fields before returning it.
    CameraCaptureRunnable instance = new CameraCaptureRunnable();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<CameraCaptureRunnable> create(
      m.a<CameraCaptureRunnable> membersInjector) {
    return new CameraCaptureRunnable_Factory(membersInjector);
  }
}
