/*
 * Supplies CameraCaptureRunnable instances for Dagger: get constructs one with the no-argument
 * constructor and injects its fields through the members injector. Each call therefore returns a
 * new, injected runnable that still needs setup before it captures.
 */
package com.salesforce.android.sos.capturer;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class CameraCaptureRunnable_Factory implements Factory<CameraCaptureRunnable> {
  public final MembersInjector<CameraCaptureRunnable> membersInjector;

  public CameraCaptureRunnable_Factory(MembersInjector<CameraCaptureRunnable> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public CameraCaptureRunnable get() {
    CameraCaptureRunnable instance = new CameraCaptureRunnable();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CameraCaptureRunnable> create(
      MembersInjector<CameraCaptureRunnable> membersInjector) {
    return new CameraCaptureRunnable_Factory(membersInjector);
  }
}
