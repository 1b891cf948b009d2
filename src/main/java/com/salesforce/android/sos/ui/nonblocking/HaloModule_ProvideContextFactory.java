/*
 * Supplies a Context to the injection graph by asking the given HaloModule for one on each get()
 * call, and refuses to pass on a null result, so no view built from this Context ever receives
 * null.
 */
package com.salesforce.android.sos.ui.nonblocking;

import android.content.Context;

import dagger.internal.Factory;

public final class HaloModule_ProvideContextFactory implements Factory<Context> {
  public final HaloModule module;

  public HaloModule_ProvideContextFactory(HaloModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context result = module.provideContext();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Context> create(HaloModule module) {
    return new HaloModule_ProvideContextFactory(module);
  }
}
