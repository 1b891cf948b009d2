/*
 * Builds AvailabilityPoller objects for Dagger. Each get creates a new poller with its no-argument
 * constructor, then has the members injector fill its Gson, HTTP client, Handler and job-queue
 * fields.
 */
package com.salesforce.android.sos.availability;

import dagger.internal.Factory;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvailabilityPoller_Factory implements Factory<AvailabilityPoller> {
  public final MembersInjector<AvailabilityPoller> membersInjector;

  public AvailabilityPoller_Factory(MembersInjector<AvailabilityPoller> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public AvailabilityPoller get() {
    AvailabilityPoller instance = new AvailabilityPoller();
    // Injection must come right after construction. Until then the poller's fields are null, and
    // startPolling would fail at mGson.toJson.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AvailabilityPoller> create(
      MembersInjector<AvailabilityPoller> availabilityPollerMembersInjector) {
    return new AvailabilityPoller_Factory(availabilityPollerMembersInjector);
  }
}
