/*
 * Builds an AgentVideoSurface from a Context provider and then runs the members injector on it, as
 * a Dagger Factory.
 */
package com.salesforce.android.sos.video.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class AgentVideoSurface_Factory implements Factory<AgentVideoSurface> {
  public final MembersInjector<AgentVideoSurface> membersInjector;

  public final Provider<Context> contextProvider;

  public AgentVideoSurface_Factory(
      MembersInjector<AgentVideoSurface> membersInjector, Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AgentVideoSurface get() {
    // Construction comes before injection, so injected members are not yet set while the
    // constructor runs.
    AgentVideoSurface instance = new AgentVideoSurface(contextProvider.get());
    membersInjector.injectMembers(instance);
    // Each get returns a new, separately injected surface.
    return instance;
  }

  public static Factory<AgentVideoSurface> create(
      MembersInjector<AgentVideoSurface> membersInjector, Provider<Context> contextProvider) {
    return new AgentVideoSurface_Factory(membersInjector, contextProvider);
  }
}
