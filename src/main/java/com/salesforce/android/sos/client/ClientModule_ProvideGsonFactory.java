/*
 * Wraps ClientModule.provideGson as a Factory. Each get() returns a newly built Gson, because
 * provideGson creates one per call, and a null result raises a NullPointerException.
 */
package com.salesforce.android.sos.client;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class ClientModule_ProvideGsonFactory implements Factory<Gson> {
  public final ClientModule module;

  public ClientModule_ProvideGsonFactory(ClientModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    Gson provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(ClientModule module) {
    return new ClientModule_ProvideGsonFactory(module);
  }
}
