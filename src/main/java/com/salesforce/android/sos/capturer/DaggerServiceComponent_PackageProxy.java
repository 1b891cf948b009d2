package com.salesforce.android.sos.capturer;

import m.a;

public final class DaggerServiceComponent_PackageProxy {
  public a<NetworkTestRunnable> networkTestRunnableMembersInjector;
  public r.a.a<NetworkTestRunnable> networkTestRunnableProvider;
}
