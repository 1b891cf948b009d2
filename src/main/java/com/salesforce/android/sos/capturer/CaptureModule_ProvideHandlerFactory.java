/*
 * Asks the module for a main-looper Handler on every get and rejects a null result with a
 * NullPointerException.
 */
package com.salesforce.android.sos.capturer;

import android.os.Handler;

import dagger.internal.Factory;

public final class CaptureModule_ProvideHandlerFactory implements Factory<Handler> {
  public final CaptureModule module;

  public CaptureModule_ProvideHandlerFactory(CaptureModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    // Each call builds a new Handler, though all of them post to the same main-thread queue.
    Handler handler = module.provideHandler();
    if (handler == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return handler;
  }

  public static Factory<Handler> create(CaptureModule module) {
    return new CaptureModule_ProvideHandlerFactory(module);
  }
}
