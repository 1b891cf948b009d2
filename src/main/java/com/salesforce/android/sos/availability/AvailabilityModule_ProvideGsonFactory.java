/*
 * Wraps AvailabilityModule.provideGson as a Dagger Factory<Gson>. Each get call asks the module
 * again and rejects a null result with NullPointerException.
 */
package com.salesforce.android.sos.availability;

import com.google.gson.Gson;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityModule_ProvideGsonFactory implements Factory<Gson> {
  public final AvailabilityModule module;

  public AvailabilityModule_ProvideGsonFactory(AvailabilityModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Nothing is cached here. The component uses this factory without DoubleCheck, so each call
    // yields the new Gson that provideGson builds.
    Gson provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(AvailabilityModule module) {
    return new AvailabilityModule_ProvideGsonFactory(module);
  }
}
