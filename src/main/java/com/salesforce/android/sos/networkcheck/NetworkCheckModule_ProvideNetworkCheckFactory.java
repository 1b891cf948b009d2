/*
 * Supplies a NetworkCheck on each get by resolving an OTNetworkCheck from its provider and passing
 * it through the module's provide method.
 */
package com.salesforce.android.sos.networkcheck;

import com.salesforce.android.sos.networkcheck.opentok.OTNetworkCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkCheckModule_ProvideNetworkCheckFactory
    implements Factory<NetworkCheck> {
  public final NetworkCheckModule module;

  public final Provider<OTNetworkCheck> otCheckProvider;

  public NetworkCheckModule_ProvideNetworkCheckFactory(
      NetworkCheckModule module, Provider<OTNetworkCheck> otCheckProvider) {
    this.module = module;
    this.otCheckProvider = otCheckProvider;
  }

  @Override
  public NetworkCheck get() {
    // The OTNetworkCheck provider is asked on every call, not once at construction.
    NetworkCheck provided = module.provideNetworkCheck(otCheckProvider.get());
    // The provide method is not marked nullable, so a null result throws here instead of reaching
    // the caller.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NetworkCheck> create(
      NetworkCheckModule module, Provider<OTNetworkCheck> otCheckProvider) {
    return new NetworkCheckModule_ProvideNetworkCheckFactory(module, otCheckProvider);
  }
}
