package com.salesforce.android.sos.ui.nonblocking.views;

import m.b.a;

public final class SessionControlThreeLayout_Factory implements a<SessionControlThreeLayout> {
  public final m.a<SessionControlThreeLayout> membersInjector;

  public SessionControlThreeLayout_Factory(m.a<SessionControlThreeLayout> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SessionControlThreeLayout get() {
    SessionControlThreeLayout instance = new SessionControlThreeLayout();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<SessionControlThreeLayout> create(
      m.a<SessionControlThreeLayout> membersInjector) {
    return new SessionControlThreeLayout_Factory(membersInjector);
  }
}
