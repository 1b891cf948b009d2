/*
 * Wraps ClientModule.provideSessionInfoSource as a Factory, so the LiveAgentSosSession from
 * clientProvider is exposed through the SessionInfoSource interface.
 */
package com.salesforce.android.sos.client;

import javax.inject.Provider;

import com.salesforce.android.sos.liveagent.LiveAgentSosSession;

import dagger.internal.Factory;

public final class ClientModule_ProvideSessionInfoSourceFactory
    implements Factory<SessionInfoSource> {
  public final ClientModule module;

  public final Provider<LiveAgentSosSession> clientProvider;

  public ClientModule_ProvideSessionInfoSourceFactory(
      ClientModule module, Provider<LiveAgentSosSession> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SessionInfoSource get() {
    // This factory caches nothing, so each get() asks clientProvider again for the session.
    SessionInfoSource provided = module.provideSessionInfoSource(clientProvider.get());
    // A null result is rejected here, so consumers of SessionInfoSource never receive null from
    // this factory.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static helper that does the same as calling the constructor, with the same argument order.
   */
  public static Factory<SessionInfoSource> create(
      ClientModule module, Provider<LiveAgentSosSession> clientProvider) {
    return new ClientModule_ProvideSessionInfoSourceFactory(module, clientProvider);
  }
}
