/*
 * Fills a NetworkCheckManager's bus field and its network check provider field from the two
 * providers this injector is created with.
 */
package com.salesforce.android.sos.networkcheck;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

public final class NetworkCheckManager_MembersInjector
    implements MembersInjector<NetworkCheckManager> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<NetworkCheck> mTestProvider;

  public NetworkCheckManager_MembersInjector(
      Provider<EventBus> mBusProvider, Provider<NetworkCheck> mTestProvider) {
    this.mBusProvider = mBusProvider;
    this.mTestProvider = mTestProvider;
  }

  @Override
  public void injectMembers(NetworkCheckManager instance) {
    // A null target is rejected with an exception before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The bus is resolved once here, but the network check provider is stored as is, so the
    // manager calls get on it for each test it starts.
    instance.mBus = mBusProvider.get();
    instance.mTestProvider = mTestProvider;
  }

  public static MembersInjector<NetworkCheckManager> create(
      Provider<EventBus> mBusProvider, Provider<NetworkCheck> mTestProvider) {
    return new NetworkCheckManager_MembersInjector(mBusProvider, mTestProvider);
  }
}
