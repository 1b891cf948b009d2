package com.salesforce.android.sos.signals;

import android.content.Context;

import com.salesforce.android.sos.capturer.ShareType;

import m.a;

import n.a.a.c;

public final class AgentToaster_MembersInjector implements a<AgentToaster> {
  public final r.a.a<c> mBusProvider;

  public final r.a.a<Context> mContextProvider;

  public final r.a.a<ShareType> mShareTypeProvider;

  public final r.a.a<SignalSender> mSignalSenderProvider;

  public AgentToaster_MembersInjector(
      r.a.a<c> mBusProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<ShareType> mShareTypeProvider,
      r.a.a<SignalSender> mSignalSenderProvider) {
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
    this.mShareTypeProvider = mShareTypeProvider;
    this.mSignalSenderProvider = mSignalSenderProvider;
  }

  public static a<AgentToaster> create(
      r.a.a<c> mBusProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<ShareType> mShareTypeProvider,
      r.a.a<SignalSender> mSignalSenderProvider) {
    return new AgentToaster_MembersInjector(
        mBusProvider, mContextProvider, mShareTypeProvider, mSignalSenderProvider);
  }

  @Override
  public void injectMembers(AgentToaster instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mShareType = mShareTypeProvider.get();
    instance.mSignalSender = mSignalSenderProvider.get();
  }
}
