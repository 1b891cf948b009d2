/*
 * Exposes the CaptureCoordinator as the FrameHandler interface by passing the provided coordinator
 * through the module, so frame callbacks reach the coordinator's frameReady and noFrameReturned.
 */
package com.salesforce.android.sos.capturer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaptureModule_ProvideCaptureFactory implements Factory<FrameHandler> {
  public final CaptureModule module;

  public final Provider<CaptureCoordinator> captureCoordinatorProvider;

  public CaptureModule_ProvideCaptureFactory(
      CaptureModule module, Provider<CaptureCoordinator> captureCoordinatorProvider) {
    this.module = module;
    this.captureCoordinatorProvider = captureCoordinatorProvider;
  }

  @Override
  public FrameHandler get() {
    // Whether consumers share one coordinator depends on the supplied provider, since this class
    // calls get on every request.
    FrameHandler handler = module.provideCapture(captureCoordinatorProvider.get());
    if (handler == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return handler;
  }

  public static Factory<FrameHandler> create(
      CaptureModule module, Provider<CaptureCoordinator> captureCoordinatorProvider) {
    return new CaptureModule_ProvideCaptureFactory(module, captureCoordinatorProvider);
  }
}
