/*
 * Builds a NetworkCheckManager with its no-argument constructor, then hands the new instance to
 * the members injector, which fills its fields before get returns it.
 */
package com.salesforce.android.sos.networkcheck;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class NetworkCheckManager_Factory implements Factory<NetworkCheckManager> {
  public final MembersInjector<NetworkCheckManager> membersInjector;

  public NetworkCheckManager_Factory(MembersInjector<NetworkCheckManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public NetworkCheckManager get() {
    NetworkCheckManager manager = new NetworkCheckManager();
    // Injection has to follow construction, because the manager's setup calls register on the bus
    // field that is filled here.
    membersInjector.injectMembers(manager);
    return manager;
  }

  public static Factory<NetworkCheckManager> create(MembersInjector<NetworkCheckManager> membersInjector) {
    return new NetworkCheckManager_Factory(membersInjector);
  }
}
