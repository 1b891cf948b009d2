package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import m.b.a;

public final class Agent_Factory implements a<Agent> {
  public final m.a<Agent> membersInjector;

  public final r.a.a<Context> contextProvider;

  public Agent_Factory(m.a<Agent> membersInjector, r.a.a<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public Agent get() {
    // A new Agent per call. Its injected fields are still null inside the constructor and are set
    // only afterwards.
    Agent instance = new Agent(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<Agent> create(
      m.a<Agent> membersInjector, r.a.a<Context> contextProvider) {
    return new Agent_Factory(membersInjector, contextProvider);
  }
}
