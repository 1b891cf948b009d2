/*
 * Dagger factory that returns the options from Sos.SosModule and throws NullPointerException on a
 * null result, as the provider method is not @Nullable.
 */
package com.salesforce.android.sos.api;

import dagger.internal.Factory;

public final class Sos$SosModule_ProvideSosOptionsFactory implements Factory<SosOptions> {
  public final Sos.SosModule module;

  public Sos$SosModule_ProvideSosOptionsFactory(Sos.SosModule module) {
    this.module = module;
  }

  @Override
  public SosOptions get() {
    SosOptions provided = module.provideSosOptions();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SosOptions> create(Sos.SosModule module) {
    return new Sos$SosModule_ProvideSosOptionsFactory(module);
  }
}
