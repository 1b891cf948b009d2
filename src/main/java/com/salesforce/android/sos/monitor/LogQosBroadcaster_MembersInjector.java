/*
 * Sets a LogQosBroadcaster's event bus field, asking the bus provider once on every injection. A
 * null target throws NullPointerException rather than being skipped.
 */
package com.salesforce.android.sos.monitor;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class LogQosBroadcaster_MembersInjector
    implements MembersInjector<LogQosBroadcaster> {
  public final Provider<EventBus> mBusProvider;

  public LogQosBroadcaster_MembersInjector(Provider<EventBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<LogQosBroadcaster> create(
      Provider<EventBus> mBusProvider) {
    return new LogQosBroadcaster_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(LogQosBroadcaster instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Must run before any stats arrive, since every reading after the first posts on this bus.
    instance.mBus = mBusProvider.get();
  }
}
