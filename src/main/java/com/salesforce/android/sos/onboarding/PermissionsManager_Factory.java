/*
 * Creates a PermissionsManager with its no-argument constructor, which also captures the device
 * API level check, then fills its fields through the members injector, so each get returns a new
 * instance.
 */
package com.salesforce.android.sos.onboarding;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class PermissionsManager_Factory implements Factory<PermissionsManager> {
  public final MembersInjector<PermissionsManager> membersInjector;

  public PermissionsManager_Factory(MembersInjector<PermissionsManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public PermissionsManager get() {
    PermissionsManager instance = new PermissionsManager();
    // Without injection the bus and preferences stay null, so setup and every preference-backed
    // check would fail.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PermissionsManager> create(
      MembersInjector<PermissionsManager> membersInjector) {
    return new PermissionsManager_Factory(membersInjector);
  }
}
