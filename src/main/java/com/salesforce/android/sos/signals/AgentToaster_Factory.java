/*
 * Supplies AgentToaster objects to the dependency graph by building one with the no-argument
 * constructor and at once running the stored MembersInjector on it, so callers never receive an
 * instance with unset fields.
 */
package com.salesforce.android.sos.signals;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class AgentToaster_Factory implements Factory<AgentToaster> {
  public final MembersInjector<AgentToaster> membersInjector;

  public AgentToaster_Factory(MembersInjector<AgentToaster> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AgentToaster get() {
    AgentToaster instance = new AgentToaster();
    // Each call to get() builds a fresh instance and caches nothing.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AgentToaster> create(MembersInjector<AgentToaster> membersInjector) {
    return new AgentToaster_Factory(membersInjector);
  }
}
