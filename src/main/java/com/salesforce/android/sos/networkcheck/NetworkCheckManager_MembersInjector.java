package com.salesforce.android.sos.networkcheck;

import dagger.MembersInjector;

import javax.inject.Provider;

import n.a.a.c;

public final class NetworkCheckManager_MembersInjector
    implements MembersInjector<NetworkCheckManager> {
  public final Provider<c> mBusProvider;

  public final Provider<NetworkCheck> mTestProvider;

  public NetworkCheckManager_MembersInjector(
      Provider<c> mBusProvider, Provider<NetworkCheck> mTestProvider) {
    this.mBusProvider = mBusProvider;
    this.mTestProvider = mTestProvider;
  }

  @Override
  public void injectMembers(NetworkCheckManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mTestProvider = mTestProvider;
  }

  public static MembersInjector<NetworkCheckManager> create(
      Provider<c> mBusProvider, Provider<NetworkCheck> mTestProvider) {
    return new NetworkCheckManager_MembersInjector(mBusProvider, mTestProvider);
  }
}
