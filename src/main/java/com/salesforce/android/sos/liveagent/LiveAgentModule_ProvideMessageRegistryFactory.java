/*
 * Dagger factory whose get asks the module for a b that already has its two message keys added.
 * The module makes a new b on each call.
 */
package com.salesforce.android.sos.liveagent;

import e.l.a.a.a.b.b;

import dagger.internal.Factory;

public final class LiveAgentModule_ProvideMessageRegistryFactory implements Factory<b> {
  public final LiveAgentModule module;

  public LiveAgentModule_ProvideMessageRegistryFactory(LiveAgentModule module) {
    this.module = module;
  }

  @Override
  public b get() {
    b provided = module.provideMessageRegistry();
    // A null result is thrown as a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<b> create(LiveAgentModule module) {
    return new LiveAgentModule_ProvideMessageRegistryFactory(module);
  }
}
