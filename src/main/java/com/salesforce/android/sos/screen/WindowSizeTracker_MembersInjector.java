package com.salesforce.android.sos.screen;

import com.salesforce.android.sos.tracker.ActivitySource;

import m.a;

import n.a.a.c;

public final class WindowSizeTracker_MembersInjector implements m.a<WindowSizeTracker> {
  public final r.a.a<c> mBusProvider;

  public final r.a.a<ActivitySource> mActivitySourceProvider;

  public WindowSizeTracker_MembersInjector(
      r.a.a<c> mBusProvider,
      r.a.a<ActivitySource> mActivitySourceProvider) {
    this.mBusProvider = mBusProvider;
    this.mActivitySourceProvider = mActivitySourceProvider;
  }

  public static m.a<WindowSizeTracker> create(
      r.a.a<c> mBusProvider,
      r.a.a<ActivitySource> mActivitySourceProvider) {
    return new WindowSizeTracker_MembersInjector(mBusProvider, mActivitySourceProvider);
  }

  @Override
  public void injectMembers(WindowSizeTracker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mActivitySource = mActivitySourceProvider.get();
  }
}
