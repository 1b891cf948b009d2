/*
 * Sets the public mBus, mContext and mConfiguration fields of an EndReasonTracker from their
 * providers, calling each provider once per injectMembers call. The tracker registers with mBus in
 * setup and reads mConfiguration when a camera back button event arrives, so both must be set by
 * this injector before those paths run.
 */
package com.salesforce.android.sos.service;

import javax.inject.Provider;

import android.content.Context;

import com.salesforce.android.sos.api.SosConfiguration;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class EndReasonTracker_MembersInjector implements MembersInjector<EndReasonTracker> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<Context> mContextProvider;

  public final Provider<SosConfiguration> mConfigurationProvider;

  public EndReasonTracker_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<Context> mContextProvider,
      Provider<SosConfiguration> mConfigurationProvider) {
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
    this.mConfigurationProvider = mConfigurationProvider;
  }

  public static MembersInjector<EndReasonTracker> create(
      Provider<EventBus> mBusProvider,
      Provider<Context> mContextProvider,
      Provider<SosConfiguration> mConfigurationProvider) {
    return new EndReasonTracker_MembersInjector(
        mBusProvider, mContextProvider, mConfigurationProvider);
  }

  @Override
  public void injectMembers(EndReasonTracker instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
  }
}
