/*
 * Creates a new ScreenCaptureRunnable on every get() and injects its collaborators (lifecycle,
 * masking, extras, overlay, tracker, executor, activity source, provider and configuration) before
 * returning it. setup and setScaledWindowSize must still be called before it can produce frames.
 */
package com.salesforce.android.sos.capturer;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class ScreenCaptureRunnable_Factory implements Factory<ScreenCaptureRunnable> {
  public final MembersInjector<ScreenCaptureRunnable> membersInjector;

  public ScreenCaptureRunnable_Factory(MembersInjector<ScreenCaptureRunnable> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ScreenCaptureRunnable get() {
    ScreenCaptureRunnable runnable = new ScreenCaptureRunnable();
    membersInjector.injectMembers(runnable);
    return runnable;
  }

  public static Factory<ScreenCaptureRunnable> create(MembersInjector<ScreenCaptureRunnable> membersInjector) {
    return new ScreenCaptureRunnable_Factory(membersInjector);
  }
}
