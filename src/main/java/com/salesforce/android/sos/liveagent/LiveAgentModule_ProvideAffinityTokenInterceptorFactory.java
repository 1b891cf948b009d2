/*
 * Dagger factory that returns the module's interceptor on each get and throws NullPointerException
 * if the module ever yields null. Because the module builds a new a on every call, each get hands
 * out a distinct instance.
 */
package com.salesforce.android.sos.liveagent;

import dagger.internal.Factory;

import e.l.a.a.a.b.j.a;

public final class LiveAgentModule_ProvideAffinityTokenInterceptorFactory implements Factory<a> {
  public final LiveAgentModule module;

  public LiveAgentModule_ProvideAffinityTokenInterceptorFactory(LiveAgentModule module) {
    this.module = module;
  }

  @Override
  public a get() {
    a provided = module.provideAffinityTokenInterceptor();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<a> create(LiveAgentModule module) {
    return new LiveAgentModule_ProvideAffinityTokenInterceptorFactory(module);
  }
}
