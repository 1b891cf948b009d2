/*
 * Adapts ClientModule.provideClient to a Factory. Each get() takes a LiveAgentSosSession from
 * clientProvider and returns it as the SessionClient.
 */
package com.salesforce.android.sos.client;

import javax.inject.Provider;

import com.salesforce.android.sos.liveagent.LiveAgentSosSession;

import dagger.internal.Factory;

public final class ClientModule_ProvideClientFactory implements Factory<SessionClient> {
  public final ClientModule module;

  public final Provider<LiveAgentSosSession> clientProvider;

  public ClientModule_ProvideClientFactory(
      ClientModule module, Provider<LiveAgentSosSession> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SessionClient get() {
    SessionClient provided = module.provideClient(clientProvider.get());
    // The provider method is treated as non-nullable. A null session therefore fails here with a
    // NullPointerException instead of reaching an injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static helper that does the same as calling the constructor.
   */
  public static Factory<SessionClient> create(
      ClientModule module, Provider<LiveAgentSosSession> clientProvider) {
    return new ClientModule_ProvideClientFactory(module, clientProvider);
  }
}
