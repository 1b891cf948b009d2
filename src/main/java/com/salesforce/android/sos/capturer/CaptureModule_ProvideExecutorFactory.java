/*
 * Returns a new single-thread Executor from the module on each get call, and throws if the module
 * yields null.
 */
package com.salesforce.android.sos.capturer;

import java.util.concurrent.Executor;

import dagger.internal.Factory;

public final class CaptureModule_ProvideExecutorFactory implements Factory<Executor> {
  public final CaptureModule module;

  public CaptureModule_ProvideExecutorFactory(CaptureModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    // No caching here: two lookups produce two executors with separate worker threads.
    Executor executor = module.provideExecutor();
    if (executor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return executor;
  }

  public static Factory<Executor> create(CaptureModule module) {
    return new CaptureModule_ProvideExecutorFactory(module);
  }
}
