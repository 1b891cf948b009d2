package com.salesforce.android.sos.screen;

import m.a;

import n.a.a.c;

public final class DisplaySizeTracker_MembersInjector
    implements a<DisplaySizeTracker> {
  public final r.a.a<c> mBusProvider;

  public DisplaySizeTracker_MembersInjector(r.a.a<c> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(DisplaySizeTracker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
  }

  public static a<DisplaySizeTracker> create(r.a.a<c> mBusProvider) {
    return new DisplaySizeTracker_MembersInjector(mBusProvider);
  }
}
