/*
 * Creates a SessionControlThreeLayout with its no-argument constructor, then has the members
 * injector fill its button providers before returning it.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class SessionControlThreeLayout_Factory implements Factory<SessionControlThreeLayout> {
  public final MembersInjector<SessionControlThreeLayout> membersInjector;

  public SessionControlThreeLayout_Factory(MembersInjector<SessionControlThreeLayout> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SessionControlThreeLayout get() {
    // The button providers stay null until injectMembers sets them, so buildLayout needs an
    // instance that has gone through this step.
    SessionControlThreeLayout instance = new SessionControlThreeLayout();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SessionControlThreeLayout> create(
      MembersInjector<SessionControlThreeLayout> membersInjector) {
    return new SessionControlThreeLayout_Factory(membersInjector);
  }
}
