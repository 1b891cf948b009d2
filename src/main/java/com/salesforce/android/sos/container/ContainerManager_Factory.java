/*
 * Creates ContainerManager instances: get calls the no-arg constructor, then hands the object to
 * the members injector, which fills every dependency field before it is returned.
 */
package com.salesforce.android.sos.container;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class ContainerManager_Factory implements Factory<ContainerManager> {
  public final MembersInjector<ContainerManager> membersInjector;

  public ContainerManager_Factory(MembersInjector<ContainerManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public ContainerManager get() {
    ContainerManager instance = new ContainerManager();
    // Without this, setup would read null configuration and bus fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ContainerManager> create(
      MembersInjector<ContainerManager> membersInjector) {
    return new ContainerManager_Factory(membersInjector);
  }
}
