package com.salesforce.android.sos.video.views;

import android.content.Context;

import m.b.a;

public final class AgentVideoSurface_Factory implements a<AgentVideoSurface> {
  public final m.a<AgentVideoSurface> membersInjector;

  public final r.a.a<Context> contextProvider;

  public AgentVideoSurface_Factory(
      m.a<AgentVideoSurface> membersInjector, r.a.a<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AgentVideoSurface get() {
    // The constructor runs before members are injected, so it cannot rely on injected fields.
    AgentVideoSurface instance = new AgentVideoSurface(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<AgentVideoSurface> create(
      m.a<AgentVideoSurface> membersInjector, r.a.a<Context> contextProvider) {
    return new AgentVideoSurface_Factory(membersInjector, contextProvider);
  }
}
