/*
 * Hands Dagger the context supplied by the service module, asking the module again on every get.
 */
package com.salesforce.android.sos.service;

import android.content.Context;

import dagger.internal.Factory;

public final class ServiceModule_ProvideContextFactory implements Factory<Context> {
  public final ServiceModule module;

  public ServiceModule_ProvideContextFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context result = module.provideContext();
    // provideContext is not marked nullable, so a null result stops here instead of reaching the
    // users of the context.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Context> create(ServiceModule module) {
    return new ServiceModule_ProvideContextFactory(module);
  }
}
