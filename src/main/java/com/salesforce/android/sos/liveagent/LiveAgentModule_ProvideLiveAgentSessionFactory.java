/*
 * Dagger factory that, on every get, fetches a Context from its provider and passes it to the
 * module, which returns a fresh d.a carrying that Context.
 */
package com.salesforce.android.sos.liveagent;

import android.content.Context;

import e.l.a.a.a.b.d;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveAgentModule_ProvideLiveAgentSessionFactory implements Factory<d.a> {
  public final LiveAgentModule module;

  public final Provider<Context> contextProvider;

  public LiveAgentModule_ProvideLiveAgentSessionFactory(
      LiveAgentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public d.a get() {
    d.a provided = module.provideLiveAgentSession(contextProvider.get());
    // Enforces the non-null contract: a null from the module is thrown as a NullPointerException
    // rather than handed to whatever injects d.a.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<d.a> create(
      LiveAgentModule module, Provider<Context> contextProvider) {
    return new LiveAgentModule_ProvideLiveAgentSessionFactory(module, contextProvider);
  }
}
