/*
 * Adapts HttpModule.provideGson to Dagger's Factory interface, and since provideGson constructs a
 * new Gson each time, every get() call returns a separate instance.
 */
package com.salesforce.android.sos.http;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class HttpModule_ProvideGsonFactory implements Factory<Gson> {
  public final HttpModule module;

  public HttpModule_ProvideGsonFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    Gson provided = module.provideGson();
    // A null from the module becomes a NullPointerException here instead of reaching the object
    // being built.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(HttpModule module) {
    return new HttpModule_ProvideGsonFactory(module);
  }
}
