package com.salesforce.android.sos.onboarding;

import m.b.a;

public final class PermissionsManager_Factory implements a<PermissionsManager> {
  public final m.a<PermissionsManager> membersInjector;

  public PermissionsManager_Factory(m.a<PermissionsManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public PermissionsManager get() {
    PermissionsManager instance = new PermissionsManager();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<PermissionsManager> create(
      m.a<PermissionsManager> membersInjector) {
    return new PermissionsManager_Factory(membersInjector);
  }
}
