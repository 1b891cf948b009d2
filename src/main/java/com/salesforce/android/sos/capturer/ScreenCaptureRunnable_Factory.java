package com.salesforce.android.sos.capturer;

import m.b.a;

public final class ScreenCaptureRunnable_Factory implements a<ScreenCaptureRunnable> {
  public final m.a<ScreenCaptureRunnable> membersInjector;

  public ScreenCaptureRunnable_Factory(m.a<ScreenCaptureRunnable> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ScreenCaptureRunnable get() {
    ScreenCaptureRunnable runnable = new ScreenCaptureRunnable();
    membersInjector.injectMembers(runnable);
    return runnable;
  }

  public static a<ScreenCaptureRunnable> create(m.a<ScreenCaptureRunnable> membersInjector) {
    return new ScreenCaptureRunnable_Factory(membersInjector);
  }
}
