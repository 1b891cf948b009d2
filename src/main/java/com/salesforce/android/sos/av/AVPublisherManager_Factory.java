/*
 * Builds AVPublisherManager instances: each get call creates a new manager and injects all of its
 * collaborators before returning it, so setup can run on the result.
 */
package com.salesforce.android.sos.av;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class AVPublisherManager_Factory implements Factory<AVPublisherManager> {
  public final MembersInjector<AVPublisherManager> membersInjector;

  public AVPublisherManager_Factory(MembersInjector<AVPublisherManager> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AVPublisherManager get() {
    AVPublisherManager manager = new AVPublisherManager();
    // Injection must precede use because setup and the event handlers dereference the injected
    // bus, coordinator and provider.
    membersInjector.injectMembers(manager);
    return manager;
  }

  public static Factory<AVPublisherManager> create(
      MembersInjector<AVPublisherManager> membersInjector) {
    return new AVPublisherManager_Factory(membersInjector);
  }
}
