/*
 * Creates a new NetworkTestRunnable on every get() and injects its AVProvider before returning it.
 * setup can call mAVProvider.captureSettings() only after that injection.
 */
package com.salesforce.android.sos.capturer;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class NetworkTestRunnable_Factory implements Factory<NetworkTestRunnable> {
  public final MembersInjector<NetworkTestRunnable> membersInjector;

  public NetworkTestRunnable_Factory(MembersInjector<NetworkTestRunnable> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NetworkTestRunnable get() {
    NetworkTestRunnable runnable = new NetworkTestRunnable();
    membersInjector.injectMembers(runnable);
    return runnable;
  }

  public static Factory<NetworkTestRunnable> create(MembersInjector<NetworkTestRunnable> membersInjector) {
    return new NetworkTestRunnable_Factory(membersInjector);
  }
}
