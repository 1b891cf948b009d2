package com.salesforce.android.sos.state;

import dagger.MembersInjector;

import javax.inject.Provider;

import n.a.a.c;

@SuppressWarnings("unchecked")
public final class MuteStateTracker_MembersInjector implements MembersInjector<MuteStateTracker> {
  public final Provider<c> mBusProvider;

  public MuteStateTracker_MembersInjector(
      Provider<c> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<MuteStateTracker> create(
      Provider<c> mBusProvider) {
    return new MuteStateTracker_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(MuteStateTracker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
  }
}
