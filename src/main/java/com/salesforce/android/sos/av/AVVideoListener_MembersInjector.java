/*
 * Sets AVVideoListener's bus from a Provider, throwing NullPointerException for a null target
 * before the provider is asked. The provider is queried once per injection, so bus sharing depends
 * on its scoping.
 */
package com.salesforce.android.sos.av;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class AVVideoListener_MembersInjector implements MembersInjector<AVVideoListener> {
  public final Provider<EventBus> mBusProvider;

  public AVVideoListener_MembersInjector(Provider<EventBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(AVVideoListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
  }

  public static MembersInjector<AVVideoListener> create(Provider<EventBus> mBusProvider) {
    return new AVVideoListener_MembersInjector(mBusProvider);
  }
}
