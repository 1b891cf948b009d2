package com.salesforce.android.sos.monitor;

import m.a;

import n.a.a.c;

public final class AppQosBroadcaster_MembersInjector
    implements a<AppQosBroadcaster> {
  public final r.a.a<c> mBusProvider;

  public AppQosBroadcaster_MembersInjector(r.a.a<c> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static a<AppQosBroadcaster> create(
      r.a.a<c> mBusProvider) {
    return new AppQosBroadcaster_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(AppQosBroadcaster instance) {
    // A null instance throws before the provider is asked. A non-null one gets a fresh
    // mBusProvider.get() on every injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
  }
}
