package com.salesforce.android.sos.capturer;

import m.b.a;

public final class NetworkTestRunnable_Factory implements a<NetworkTestRunnable> {
  public final m.a<NetworkTestRunnable> membersInjector;

  public NetworkTestRunnable_Factory(m.a<NetworkTestRunnable> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NetworkTestRunnable get() {
    NetworkTestRunnable runnable = new NetworkTestRunnable();
    membersInjector.injectMembers(runnable);
    return runnable;
  }

  public static a<NetworkTestRunnable> create(m.a<NetworkTestRunnable> membersInjector) {
    return new NetworkTestRunnable_Factory(membersInjector);
  }
}
