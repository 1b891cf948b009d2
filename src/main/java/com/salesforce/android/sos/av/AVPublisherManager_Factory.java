package com.salesforce.android.sos.av;

import m.b.a;

public final class AVPublisherManager_Factory implements a<AVPublisherManager> {
  public final m.a<AVPublisherManager> membersInjector;

  public AVPublisherManager_Factory(m.a<AVPublisherManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AVPublisherManager get() {
    // Every call builds a new manager and fills its fields through the members injector before
    // returning it.
    AVPublisherManager manager = new AVPublisherManager();
    membersInjector.injectMembers(manager);
    return manager;
  }

  public static a<AVPublisherManager> create(
      m.a<AVPublisherManager> membersInjector) {
    return new AVPublisherManager_Factory(membersInjector);
  }
}
