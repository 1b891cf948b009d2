/*
 * Builds a DecisionLayout for dependency injection. get() creates it with the no-argument
 * constructor and then runs the supplied MembersInjector on it, so its injected fields are set
 * before the caller receives it.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class DecisionLayout_Factory implements Factory<DecisionLayout> {
  public final MembersInjector<DecisionLayout> membersInjector;

  public DecisionLayout_Factory(MembersInjector<DecisionLayout> membersInjector) {
    this.membersInjector = membersInjector;
  }

  public static Factory<DecisionLayout> create(MembersInjector<DecisionLayout> membersInjector) {
    return new DecisionLayout_Factory(membersInjector);
  }

  @Override
  public DecisionLayout get() {
    DecisionLayout instance = new DecisionLayout();
    // Injection has to follow construction; returning the instance first would leave its button
    // providers null.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
