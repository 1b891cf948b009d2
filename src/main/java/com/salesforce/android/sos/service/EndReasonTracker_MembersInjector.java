package com.salesforce.android.sos.service;

import android.content.Context;

import com.salesforce.android.sos.api.SosConfiguration;

import m.a;

import n.a.a.c;

public final class EndReasonTracker_MembersInjector implements m.a<EndReasonTracker> {
  public final r.a.a<c> mBusProvider;

  public final r.a.a<Context> mContextProvider;

  public final r.a.a<SosConfiguration> mConfigurationProvider;

  public EndReasonTracker_MembersInjector(
      r.a.a<c> mBusProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<SosConfiguration> mConfigurationProvider) {
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
    this.mConfigurationProvider = mConfigurationProvider;
  }

  public static m.a<EndReasonTracker> create(
      r.a.a<c> mBusProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<SosConfiguration> mConfigurationProvider) {
    return new EndReasonTracker_MembersInjector(
        mBusProvider, mContextProvider, mConfigurationProvider);
  }

  @Override
  public void injectMembers(EndReasonTracker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
  }
}
