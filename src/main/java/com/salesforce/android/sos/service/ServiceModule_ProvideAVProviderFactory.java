package com.salesforce.android.sos.service;

import com.salesforce.android.sos.provider.AVProvider;

import m.b.a;

public final class ServiceModule_ProvideAVProviderFactory implements a<AVProvider> {
  public final ServiceModule module;

  public ServiceModule_ProvideAVProviderFactory(ServiceModule module) {
    this.module = module;
  }

  public static a<AVProvider> create(ServiceModule module) {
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
