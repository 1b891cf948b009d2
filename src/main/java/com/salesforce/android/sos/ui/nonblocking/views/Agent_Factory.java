/*
 * Dagger factory: each get constructs a new Agent from the provided context and applies the Agent
 * members injector, which fills its child views and event bus, before returning it.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class Agent_Factory implements Factory<Agent> {
  public final MembersInjector<Agent> membersInjector;

  public final Provider<Context> contextProvider;

  public Agent_Factory(MembersInjector<Agent> membersInjector, Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public Agent get() {
    // The returned Agent still needs setup before use, since get neither adds children nor
    // registers on the bus.
    Agent instance = new Agent(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<Agent> create(
      MembersInjector<Agent> membersInjector, Provider<Context> contextProvider) {
    return new Agent_Factory(membersInjector, contextProvider);
  }
}
