package com.salesforce.android.sos.lifecycle;

import m.b.a;

public final class LifecycleEvaluator_Factory implements a<LifecycleEvaluator> {
  public final m.a<LifecycleEvaluator> membersInjector;

  public LifecycleEvaluator_Factory(m.a<LifecycleEvaluator> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public LifecycleEvaluator get() {
    LifecycleEvaluator evaluator = new LifecycleEvaluator();
    membersInjector.injectMembers(evaluator);
    return evaluator;
  }

  public static a<LifecycleEvaluator> create(m.a<LifecycleEvaluator> membersInjector) {
    return new LifecycleEvaluator_Factory(membersInjector);
  }
}
