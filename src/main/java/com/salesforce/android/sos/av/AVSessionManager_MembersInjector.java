package com.salesforce.android.sos.av;

import android.content.Context;

import com.salesforce.android.sos.provider.AVProvider;

import m.a;

import n.a.a.c;

/**
 * Fills bus, context, connection listener and provider; AVSessionManager has no constructor
 * arguments, so it is unusable until injected.
 */
public final class AVSessionManager_MembersInjector
    implements a<AVSessionManager> {
  public final r.a.a<c> mBusProvider;

  public final r.a.a<Context> mContextProvider;

  public final r.a.a<AVConnectionListener> mConnectionListenerProvider;

  public final r.a.a<AVProvider> mProvider;

  public AVSessionManager_MembersInjector(
      r.a.a<c> mBusProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<AVConnectionListener> mConnectionListenerProvider,
      r.a.a<AVProvider> mProvider) {
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
    this.mConnectionListenerProvider = mConnectionListenerProvider;
    this.mProvider = mProvider;
  }

  @Override
  public void injectMembers(AVSessionManager instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mConnectionListener = mConnectionListenerProvider.get();
    instance.mProvider = mProvider.get();
  }

  public static a<AVSessionManager> create(
      r.a.a<c> mBusProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<AVConnectionListener> mConnectionListenerProvider,
      r.a.a<AVProvider> mProvider) {
    return new AVSessionManager_MembersInjector(
        mBusProvider, mContextProvider, mConnectionListenerProvider, mProvider);
  }
}
