/*
 * Dagger factory that returns the configuration from Sos.SosModule and throws NullPointerException
 * if it gives null, since the provider method is not marked @Nullable.
 */
package com.salesforce.android.sos.api;

import dagger.internal.Factory;

public final class Sos$SosModule_ProvideSosConfigurationFactory implements Factory<SosConfiguration> {
  public final Sos.SosModule module;

  public Sos$SosModule_ProvideSosConfigurationFactory(Sos.SosModule module) {
    this.module = module;
  }

  @Override
  public SosConfiguration get() {
    SosConfiguration provided = module.provideSosConfiguration();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SosConfiguration> create(Sos.SosModule module) {
    return new Sos$SosModule_ProvideSosConfigurationFactory(module);
  }
}
