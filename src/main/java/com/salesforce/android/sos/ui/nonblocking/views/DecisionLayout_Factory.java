package com.salesforce.android.sos.ui.nonblocking.views;

import m.b.a;

public final class DecisionLayout_Factory implements a<DecisionLayout> {
  public final m.a<DecisionLayout> membersInjector;

  public DecisionLayout_Factory(m.a<DecisionLayout> membersInjector) {
    this.membersInjector = membersInjector;
  }

  public static a<DecisionLayout> create(m.a<DecisionLayout> membersInjector) {
    return new DecisionLayout_Factory(membersInjector);
  }

  /**
   * Builds a new DecisionLayout on every call and fills its injected fields before handing it out.
   */
  @Override
  public DecisionLayout get() {
    DecisionLayout instance = new DecisionLayout();
    membersInjector.injectMembers(instance);
    return instance;
  }
}
