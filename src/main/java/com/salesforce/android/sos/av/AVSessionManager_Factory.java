/*
 * Builds AVSessionManager instances: each get call creates a new manager and injects its bus,
 * context, connection listener and provider before returning it.
 */
package com.salesforce.android.sos.av;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class AVSessionManager_Factory implements Factory<AVSessionManager> {
  public final MembersInjector<AVSessionManager> membersInjector;

  public AVSessionManager_Factory(MembersInjector<AVSessionManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AVSessionManager get() {
    AVSessionManager manager = new AVSessionManager();
    membersInjector.injectMembers(manager);
    return manager;
  }

  public static Factory<AVSessionManager> create(
      MembersInjector<AVSessionManager> membersInjector) {
    return new AVSessionManager_Factory(membersInjector);
  }
}
