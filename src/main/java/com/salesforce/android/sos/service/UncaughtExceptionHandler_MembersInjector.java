/*
 * Fills the single bus field of an existing UncaughtExceptionHandler from a provider; that bus is
 * where the handler posts its exception events.
 */
package com.salesforce.android.sos.service;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class UncaughtExceptionHandler_MembersInjector
    implements MembersInjector<UncaughtExceptionHandler> {
  public final Provider<EventBus> mBusProvider;

  public UncaughtExceptionHandler_MembersInjector(Provider<EventBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<UncaughtExceptionHandler> create(Provider<EventBus> mBusProvider) {
    return new UncaughtExceptionHandler_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(UncaughtExceptionHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so the handler receives whatever bus the provider yields
    // at that moment. A null instance is refused before this point.
    instance.mBus = mBusProvider.get();
  }
}
