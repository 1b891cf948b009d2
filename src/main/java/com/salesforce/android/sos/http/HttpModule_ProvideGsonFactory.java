package com.salesforce.android.sos.http;

import e.f.e.k_2;

import m.b.a;

public final class HttpModule_ProvideGsonFactory implements a<k_2> {
  public final HttpModule module;

  public HttpModule_ProvideGsonFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public k_2 get() {
    k_2 provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a<k_2> create(HttpModule module) {
    return new HttpModule_ProvideGsonFactory(module);
  }
}
