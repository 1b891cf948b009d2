/*
 * Dagger factory: each get builds a new holder from the provided context, then runs member
 * injection on it before returning it; create only wraps the two dependencies.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class AgentVideoHolder_Factory implements Factory<AgentVideoHolder> {
  public final MembersInjector<AgentVideoHolder> membersInjector;

  public final Provider<Context> contextProvider;

  public AgentVideoHolder_Factory(
      MembersInjector<AgentVideoHolder> membersInjector, Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AgentVideoHolder get() {
    // Injection runs after construction, so the constructor cannot rely on injected members.
    AgentVideoHolder instance = new AgentVideoHolder(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AgentVideoHolder> create(
      MembersInjector<AgentVideoHolder> membersInjector, Provider<Context> contextProvider) {
    return new AgentVideoHolder_Factory(membersInjector, contextProvider);
  }
}
