/*
 * Wraps ServiceModule.provideAVProvider as a Factory. Each get calls the module again, so every
 * call yields a new OTProvider, and a null result raises NullPointerException instead of being
 * handed to the caller.
 */
package com.salesforce.android.sos.service;

import com.salesforce.android.sos.provider.AVProvider;

import dagger.internal.Factory;

public final class ServiceModule_ProvideAVProviderFactory implements Factory<AVProvider> {
  public final ServiceModule module;

  public ServiceModule_ProvideAVProviderFactory(ServiceModule module) {
    this.module = module;
  }

  public static Factory<AVProvider> create(ServiceModule module) {
    return new ServiceModule_ProvideAVProviderFactory(module);
  }

  @Override
  public AVProvider get() {
    AVProvider result = module.provideAVProvider();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }
}
