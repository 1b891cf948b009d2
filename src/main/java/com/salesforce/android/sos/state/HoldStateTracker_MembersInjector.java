package com.salesforce.android.sos.state;

import dagger.MembersInjector;

import javax.inject.Provider;

import n.a.a.c;

@SuppressWarnings("unchecked")
public final class HoldStateTracker_MembersInjector implements MembersInjector<HoldStateTracker> {
  public final Provider<c> mBusProvider;

  public HoldStateTracker_MembersInjector(
      Provider<c> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<HoldStateTracker> create(
      Provider<c> mBusProvider) {
    return new HoldStateTracker_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(HoldStateTracker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
  }
}
