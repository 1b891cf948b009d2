/*
 * Creates an EndReasonTracker with its no-argument constructor, then injects the bus, context and
 * configuration through the members injector before returning it.
 */
package com.salesforce.android.sos.service;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class EndReasonTracker_Factory implements Factory<EndReasonTracker> {
  public final MembersInjector<EndReasonTracker> membersInjector;

  public EndReasonTracker_Factory(MembersInjector<EndReasonTracker> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public EndReasonTracker get() {
    EndReasonTracker tracker = new EndReasonTracker();
    // After injection the tracker still needs setup before it receives events.
    membersInjector.injectMembers(tracker);
    return tracker;
  }

  public static Factory<EndReasonTracker> create(
      MembersInjector<EndReasonTracker> membersInjector) {
    return new EndReasonTracker_Factory(membersInjector);
  }
}
