package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import m.b.a;

public final class AgentVideoHolder_Factory implements a<AgentVideoHolder> {
  public final m.a<AgentVideoHolder> membersInjector;

  public final r.a.a<Context> contextProvider;

  public AgentVideoHolder_Factory(
      m.a<AgentVideoHolder> membersInjector, r.a.a<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AgentVideoHolder get() {
    // Every call builds a new holder. Injected fields are set only after the constructor returns,
    // so the constructor must not use them.
    AgentVideoHolder instance = new AgentVideoHolder(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<AgentVideoHolder> create(
      m.a<AgentVideoHolder> membersInjector, r.a.a<Context> contextProvider) {
    return new AgentVideoHolder_Factory(membersInjector, contextProvider);
  }
}
