/*
 * Fills in the public event bus field of an AVPublisherListener from the provider it was given.
 * AVPublisherListener_Factory runs it on every listener that it creates.
 */
package com.salesforce.android.sos.av;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class AVPublisherListener_MembersInjector
    implements MembersInjector<AVPublisherListener> {
  public final Provider<EventBus> mBusProvider;

  public AVPublisherListener_MembersInjector(Provider<EventBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(AVPublisherListener instance) {
    // A null target fails fast here instead of failing later at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether listeners share one bus depends on
    // that provider.
    instance.mBus = mBusProvider.get();
  }

  public static MembersInjector<AVPublisherListener> create(Provider<EventBus> mBusProvider) {
    return new AVPublisherListener_MembersInjector(mBusProvider);
  }
}
