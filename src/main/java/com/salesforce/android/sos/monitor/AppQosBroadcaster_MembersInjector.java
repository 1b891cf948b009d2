/*
 * Sets an AppQosBroadcaster's event bus field, asking the bus provider once on every injection. A
 * null target throws NullPointerException rather than being skipped.
 */
package com.salesforce.android.sos.monitor;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class AppQosBroadcaster_MembersInjector
    implements MembersInjector<AppQosBroadcaster> {
  public final Provider<EventBus> mBusProvider;

  public AppQosBroadcaster_MembersInjector(Provider<EventBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<AppQosBroadcaster> create(
      Provider<EventBus> mBusProvider) {
    return new AppQosBroadcaster_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(AppQosBroadcaster instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must run before any stats are handled, since each handler posts its delta on this bus.
    instance.mBus = mBusProvider.get();
  }
}
