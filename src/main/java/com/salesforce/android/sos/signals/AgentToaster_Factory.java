package com.salesforce.android.sos.signals;

import m.b.a;

public final class AgentToaster_Factory implements a<AgentToaster> {
  public final m.a<AgentToaster> membersInjector;

  public AgentToaster_Factory(m.a<AgentToaster> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AgentToaster get() {
    AgentToaster instance = new AgentToaster();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<AgentToaster> create(m.a<AgentToaster> membersInjector) {
    return new AgentToaster_Factory(membersInjector);
  }
}
