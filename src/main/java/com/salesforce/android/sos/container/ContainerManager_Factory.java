package com.salesforce.android.sos.container;

import m.b.a;

public final class ContainerManager_Factory implements a<ContainerManager> {
  public final m.a<ContainerManager> membersInjector;

  public ContainerManager_Factory(m.a<ContainerManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ContainerManager get() {
    // Each get() builds a fresh ContainerManager and has membersInjector set its fields before
    // returning it.
    ContainerManager instance = new ContainerManager();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<ContainerManager> create(
      m.a<ContainerManager> membersInjector) {
    return new ContainerManager_Factory(membersInjector);
  }
}
