package com.salesforce.android.sos.av;

import m.b.a;

public final class AVSessionManager_Factory implements a<AVSessionManager> {
  public final m.a<AVSessionManager> membersInjector;

  public AVSessionManager_Factory(m.a<AVSessionManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AVSessionManager get() {
    // Every call builds a new manager and fills its fields through the members injector.
    AVSessionManager manager = new AVSessionManager();
    membersInjector.injectMembers(manager);
    return manager;
  }

  public static a<AVSessionManager> create(
      m.a<AVSessionManager> membersInjector) {
    return new AVSessionManager_Factory(membersInjector);
  }
}
