/*
 * Builds LifecycleEvaluator instances for Dagger: get() creates an evaluator with the empty
 * constructor and then fills its fields through the members injector, so each call returns a
 * distinct, fully injected object.
 */
package com.salesforce.android.sos.lifecycle;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class LifecycleEvaluator_Factory implements Factory<LifecycleEvaluator> {
  public final MembersInjector<LifecycleEvaluator> membersInjector;

  public LifecycleEvaluator_Factory(MembersInjector<LifecycleEvaluator> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public LifecycleEvaluator get() {
    LifecycleEvaluator evaluator = new LifecycleEvaluator();
    membersInjector.injectMembers(evaluator);
    return evaluator;
  }

  public static Factory<LifecycleEvaluator> create(MembersInjector<LifecycleEvaluator> membersInjector) {
    return new LifecycleEvaluator_Factory(membersInjector);
  }
}
