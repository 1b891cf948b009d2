package com.salesforce.android.sos.state;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import n.a.a.c;

@SuppressWarnings("unchecked")
public final class BatteryLevelTracker_MembersInjector implements MembersInjector<BatteryLevelTracker> {
  public final Provider<Context> mContextProvider;
  public final Provider<c> mBusProvider;

  public BatteryLevelTracker_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<c> mBusProvider) {
    this.mContextProvider = mContextProvider;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<BatteryLevelTracker> create(
      Provider<Context> mContextProvider,
      Provider<c> mBusProvider) {
    return new BatteryLevelTracker_MembersInjector(mContextProvider, mBusProvider);
  }

  @Override
  public void injectMembers(BatteryLevelTracker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
    instance.mBus = mBusProvider.get();
  }
}
