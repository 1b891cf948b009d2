/*
 * Builds a CaptureCoordinator with its no-argument constructor, then has the injector fill its
 * public fields before handing it out, so callers never receive an instance with null
 * collaborators.
 */
package com.salesforce.android.sos.capturer;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CaptureCoordinator_Factory implements Factory<CaptureCoordinator> {
  public final MembersInjector<CaptureCoordinator> membersInjector;

  public CaptureCoordinator_Factory(MembersInjector<CaptureCoordinator> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public CaptureCoordinator get() {
    CaptureCoordinator coordinator = new CaptureCoordinator();
    // Each get call yields a new, separately injected coordinator; nothing is cached here.
    membersInjector.injectMembers(coordinator);
    return coordinator;
  }

  public static Factory<CaptureCoordinator> create(MembersInjector<CaptureCoordinator> membersInjector) {
    return new CaptureCoordinator_Factory(membersInjector);
  }
}
