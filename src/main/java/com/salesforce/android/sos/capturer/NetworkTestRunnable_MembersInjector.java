/*
 * Sets NetworkTestRunnable.mAVProvider from the provider. This is the only member it fills. The
 * frame handler and capture settings are still set later by setup.
 */
package com.salesforce.android.sos.capturer;

import javax.inject.Provider;

import com.salesforce.android.sos.provider.AVProvider;

import dagger.MembersInjector;

public final class NetworkTestRunnable_MembersInjector implements MembersInjector<NetworkTestRunnable> {
  public final Provider<AVProvider> mAVProvider;

  public NetworkTestRunnable_MembersInjector(Provider<AVProvider> mAVProvider) {
    this.mAVProvider = mAVProvider;
  }

  @Override
  public void injectMembers(NetworkTestRunnable instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAVProvider = mAVProvider.get();
  }

  public static MembersInjector<NetworkTestRunnable> create(Provider<AVProvider> mAVProvider) {
    return new NetworkTestRunnable_MembersInjector(mAVProvider);
  }
}
