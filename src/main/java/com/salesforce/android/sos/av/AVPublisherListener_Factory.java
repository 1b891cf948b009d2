/*
 * Builds AVPublisherListener instances: each get call creates a new listener and runs the members
 * injector on it before returning it, so the listener leaves with its bus already set.
 */
package com.salesforce.android.sos.av;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class AVPublisherListener_Factory implements Factory<AVPublisherListener> {
  public final MembersInjector<AVPublisherListener> membersInjector;

  public AVPublisherListener_Factory(MembersInjector<AVPublisherListener> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AVPublisherListener get() {
    AVPublisherListener listener = new AVPublisherListener();
    // Injection must come before the return because the listener's callbacks dereference the bus.
    membersInjector.injectMembers(listener);
    return listener;
  }

  public static Factory<AVPublisherListener> create(
      MembersInjector<AVPublisherListener> membersInjector) {
    return new AVPublisherListener_Factory(membersInjector);
  }
}
