/*
 * Dagger factory that, on every get, fetches a Context from its provider and asks the module for a
 * new queue builder holding that Context.
 */
package com.salesforce.android.sos.liveagent;

import android.content.Context;

import e.l.a.a.a.b.i.b;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveAgentModule_ProvideLiveAgentQueueFactory implements Factory<b.c> {
  public final LiveAgentModule module;

  public final Provider<Context> contextProvider;

  public LiveAgentModule_ProvideLiveAgentQueueFactory(
      LiveAgentModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public b.c get() {
    b.c provided = module.provideLiveAgentQueue(contextProvider.get());
    // A null from the module becomes a NullPointerException with a fixed message instead of
    // reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<b.c> create(
      LiveAgentModule module, Provider<Context> contextProvider) {
    return new LiveAgentModule_ProvideLiveAgentQueueFactory(module, contextProvider);
  }
}
