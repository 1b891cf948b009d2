package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import m.b.a;

public final class SessionControlHalo_Factory implements a<SessionControlHalo> {
  public final m.a<SessionControlHalo> membersInjector;
  public final r.a.a<Context> contextProvider;

  public SessionControlHalo_Factory(
      m.a<SessionControlHalo> membersInjector,
      r.a.a<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionControlHalo get() {
    SessionControlHalo instance = new SessionControlHalo(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<SessionControlHalo> create(
      m.a<SessionControlHalo> membersInjector,
      r.a.a<Context> contextProvider) {
    return new SessionControlHalo_Factory(membersInjector, contextProvider);
  }
}
