/*
 * Builds a SessionControlHalo from a context taken from a provider, then fills its fields through
 * the members injector. Callers of get therefore receive a view whose bus, validator and layout
 * providers are already set.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class SessionControlHalo_Factory implements Factory<SessionControlHalo> {
  public final MembersInjector<SessionControlHalo> membersInjector;
  public final Provider<Context> contextProvider;

  public SessionControlHalo_Factory(
      MembersInjector<SessionControlHalo> membersInjector,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionControlHalo get() {
    // Construction comes before injection, so the halo's constructor cannot use any injected
    // field.
    SessionControlHalo instance = new SessionControlHalo(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SessionControlHalo> create(
      MembersInjector<SessionControlHalo> membersInjector,
      Provider<Context> contextProvider) {
    return new SessionControlHalo_Factory(membersInjector, contextProvider);
  }
}
