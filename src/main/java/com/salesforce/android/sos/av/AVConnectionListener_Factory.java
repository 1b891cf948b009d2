/*
 * Makes an AVConnectionListener for Dagger by constructing it empty and then letting the members
 * injector fill its fields before it is returned.
 */
package com.salesforce.android.sos.av;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AVConnectionListener_Factory implements Factory<AVConnectionListener> {
  public final MembersInjector<AVConnectionListener> membersInjector;

  public AVConnectionListener_Factory(MembersInjector<AVConnectionListener> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AVConnectionListener get() {
    AVConnectionListener instance = new AVConnectionListener();
    // This fills mBus and mAgentLeftTimer, which the first connection callback already needs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AVConnectionListener> create(MembersInjector<AVConnectionListener> membersInjector) {
    return new AVConnectionListener_Factory(membersInjector);
  }
}
