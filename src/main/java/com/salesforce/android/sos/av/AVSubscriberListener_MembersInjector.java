/*
 * Fills AVSubscriberListener's bus field from a Provider, asking the provider again on every
 * injection. Whether listeners share one bus therefore depends on how that provider is scoped.
 */
package com.salesforce.android.sos.av;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class AVSubscriberListener_MembersInjector implements MembersInjector<AVSubscriberListener> {
  public final Provider<EventBus> mBusProvider;

  public AVSubscriberListener_MembersInjector(Provider<EventBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(AVSubscriberListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
  }

  public static MembersInjector<AVSubscriberListener> create(Provider<EventBus> mBusProvider) {
    return new AVSubscriberListener_MembersInjector(mBusProvider);
  }
}
