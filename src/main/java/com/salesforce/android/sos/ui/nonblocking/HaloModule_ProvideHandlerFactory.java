/*
 * Adapts HaloModule.provideHandler to Dagger's Factory, so each get() yields a new Handler from
 * the module, and a null result throws NullPointerException. The component passes this factory to
 * the Status injector without caching.
 */
package com.salesforce.android.sos.ui.nonblocking;

import android.os.Handler;

import dagger.internal.Factory;

public final class HaloModule_ProvideHandlerFactory implements Factory<Handler> {
  public final HaloModule module;

  public HaloModule_ProvideHandlerFactory(HaloModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    Handler result = module.provideHandler();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Handler> create(HaloModule module) {
    return new HaloModule_ProvideHandlerFactory(module);
  }
}
