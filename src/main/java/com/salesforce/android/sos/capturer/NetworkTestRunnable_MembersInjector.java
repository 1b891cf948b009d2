package com.salesforce.android.sos.capturer;

import com.salesforce.android.sos.provider.AVProvider;

import m.a;

public final class NetworkTestRunnable_MembersInjector implements m.a<NetworkTestRunnable> {
  public final r.a.a<AVProvider> mAVProvider;

  public NetworkTestRunnable_MembersInjector(r.a.a<AVProvider> mAVProvider) {
    this.mAVProvider = mAVProvider;
  }

  @Override
  public void injectMembers(NetworkTestRunnable instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAVProvider = mAVProvider.get();
  }

  public static m.a<NetworkTestRunnable> create(r.a.a<AVProvider> mAVProvider) {
    return new NetworkTestRunnable_MembersInjector(mAVProvider);
  }
}
