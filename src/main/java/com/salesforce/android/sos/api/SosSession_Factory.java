/*
 * Builds a SosSession for Dagger from an options provider and a configuration provider. Each get
 * asks both providers for a value and returns a new session.
 */
package com.salesforce.android.sos.api;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SosSession_Factory implements Factory<SosSession> {
  public final Provider<SosOptions> optionsProvider;
  public final Provider<SosConfiguration> configurationProvider;

  public SosSession_Factory(Provider<SosOptions> optionsProvider, Provider<SosConfiguration> configurationProvider) {
    this.optionsProvider = optionsProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public SosSession get() {
    return new SosSession(optionsProvider.get(), configurationProvider.get());
  }

  /**
   * The configuration source is typed as a Factory, which is itself a Provider, so it fits the
   * Provider field unchanged.
   */
  public static Factory<SosSession> create(Provider<SosOptions> optionsProvider,
      Factory<SosConfiguration> configurationProvider) {
    return new SosSession_Factory(optionsProvider, configurationProvider);
  }
}
