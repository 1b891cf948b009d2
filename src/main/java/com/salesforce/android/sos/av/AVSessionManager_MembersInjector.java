/*
 * Sets the four collaborator fields of an AVSessionManager from their providers: bus, context,
 * connection listener and AV provider. AVSessionManager_Factory applies it to every manager that
 * it builds.
 */
package com.salesforce.android.sos.av;

import javax.inject.Provider;

import android.content.Context;

import com.salesforce.android.sos.provider.AVProvider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class AVSessionManager_MembersInjector
    implements MembersInjector<AVSessionManager> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<Context> mContextProvider;

  public final Provider<AVConnectionListener> mConnectionListenerProvider;

  public final Provider<AVProvider> mProvider;

  public AVSessionManager_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<Context> mContextProvider,
      Provider<AVConnectionListener> mConnectionListenerProvider,
      Provider<AVProvider> mProvider) {
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
    this.mConnectionListenerProvider = mConnectionListenerProvider;
    this.mProvider = mProvider;
  }

  @Override
  public void injectMembers(AVSessionManager instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection, in field order; the manager dereferences all
    // four fields when it creates or destroys a session.
    instance.mBus = mBusProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mConnectionListener = mConnectionListenerProvider.get();
    instance.mProvider = mProvider.get();
  }

  public static MembersInjector<AVSessionManager> create(
      Provider<EventBus> mBusProvider,
      Provider<Context> mContextProvider,
      Provider<AVConnectionListener> mConnectionListenerProvider,
      Provider<AVProvider> mProvider) {
    return new AVSessionManager_MembersInjector(
        mBusProvider, mContextProvider, mConnectionListenerProvider, mProvider);
  }
}
