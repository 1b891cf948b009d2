package com.salesforce.android.sos.client;

import e.f.e.k_2;

import m.b.a;

public final class ClientModule_ProvideGsonFactory implements a<k_2> {
  public final ClientModule module;

  public ClientModule_ProvideGsonFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public k_2 get() {
    // provideGson builds a new instance on each call.
    k_2 provided = module.provideGson();
    // A null result throws instead of being handed out.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a<k_2> create(ClientModule module) {
    return new ClientModule_ProvideGsonFactory(module);
  }
}
