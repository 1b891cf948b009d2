package com.salesforce.android.sos.client;

import com.salesforce.android.sos.liveagent.LiveAgentSosSession;

import m.b.a;

public final class ClientModule_ProvideSessionInfoSourceFactory
    implements a<SessionInfoSource> {
  public final ClientModule module;

  public final r.a.a<LiveAgentSosSession> clientProvider;

  public ClientModule_ProvideSessionInfoSourceFactory(
      ClientModule module, r.a.a<LiveAgentSosSession> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public SessionInfoSource get() {
    // The provider is asked on every get(), so repeated calls share an instance only if the
    // provider returns the same one.
    SessionInfoSource provided = module.provideSessionInfoSource(clientProvider.get());
    // A null result throws a NullPointerException instead of being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static a<SessionInfoSource> create(
      ClientModule module, r.a.a<LiveAgentSosSession> clientProvider) {
    return new ClientModule_ProvideSessionInfoSourceFactory(module, clientProvider);
  }
}
