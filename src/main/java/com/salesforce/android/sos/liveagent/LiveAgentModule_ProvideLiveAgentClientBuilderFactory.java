/*
 * Dagger factory that, on every get, takes a b and an a from their providers and passes both to
 * the module's client builder method. A null result becomes a NullPointerException.
 */
package com.salesforce.android.sos.liveagent;

import e.l.a.a.a.b.b;
import e.l.a.a.a.b.j.a;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveAgentModule_ProvideLiveAgentClientBuilderFactory implements Factory<e.l.a.a.a.b.a.a_2> {
  public final LiveAgentModule module;

  public final Provider<b> messageRegistryProvider;

  public final Provider<a> affinityTokenInterceptorProvider;

  public LiveAgentModule_ProvideLiveAgentClientBuilderFactory(
      LiveAgentModule module,
      Provider<b> messageRegistryProvider,
      Provider<a> affinityTokenInterceptorProvider) {
    this.module = module;
    this.messageRegistryProvider = messageRegistryProvider;
    this.affinityTokenInterceptorProvider = affinityTokenInterceptorProvider;
  }

  @Override
  public e.l.a.a.a.b.a.a_2 get() {
    // Arguments are evaluated left to right, so the message provider is queried before the
    // interceptor provider. Whether those providers return shared or new objects depends on how
    // they are set up.
    e.l.a.a.a.b.a.a_2 provided = module.provideLiveAgentClientBuilder(messageRegistryProvider.get(), affinityTokenInterceptorProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<e.l.a.a.a.b.a.a_2> create(
      LiveAgentModule module,
      Provider<b> messageRegistryProvider,
      Provider<a> affinityTokenInterceptorProvider) {
    return new LiveAgentModule_ProvideLiveAgentClientBuilderFactory(module, messageRegistryProvider, affinityTokenInterceptorProvider);
  }
}
