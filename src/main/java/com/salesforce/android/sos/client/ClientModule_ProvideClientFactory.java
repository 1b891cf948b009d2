package com.salesforce.android.sos.client;

import com.salesforce.android.sos.liveagent.LiveAgentSosSession;

import m.b.a;

public final class ClientModule_ProvideClientFactory implements a<SessionClient> {
  public final ClientModule module;

  public final r.a.a<LiveAgentSosSession> clientProvider;

  public ClientModule_ProvideClientFactory(
      ClientModule module, r.a.a<LiveAgentSosSession> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SessionClient get() {
    // The provider is asked again on every get(); nothing is cached here.
    SessionClient provided = module.provideClient(clientProvider.get());
    // A null result throws instead of being handed out.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a<SessionClient> create(
      ClientModule module, r.a.a<LiveAgentSosSession> clientProvider) {
    return new ClientModule_ProvideClientFactory(module, clientProvider);
  }
}
