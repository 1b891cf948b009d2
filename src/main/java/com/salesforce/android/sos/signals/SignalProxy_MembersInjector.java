package com.salesforce.android.sos.signals;

import m.a;

import n.a.a.c;

public final class SignalProxy_MembersInjector implements a<SignalProxy> {
  public final r.a.a<c> mBusProvider;

  public final r.a.a<EventReceiver> mEventReceiverProvider;

  public final r.a.a<SignalSender> mSignalSenderProvider;

  public final r.a.a<SignalReceiver> mSignalReceiverProvider;

  public SignalProxy_MembersInjector(
      r.a.a<c> mBusProvider,
      r.a.a<EventReceiver> mEventReceiverProvider,
      r.a.a<SignalSender> mSignalSenderProvider,
      r.a.a<SignalReceiver> mSignalReceiverProvider) {
    this.mBusProvider = mBusProvider;
    this.mEventReceiverProvider = mEventReceiverProvider;
    this.mSignalSenderProvider = mSignalSenderProvider;
    this.mSignalReceiverProvider = mSignalReceiverProvider;
  }

  public static a<SignalProxy> create(
      r.a.a<c> mBusProvider,
      r.a.a<EventReceiver> mEventReceiverProvider,
      r.a.a<SignalSender> mSignalSenderProvider,
      r.a.a<SignalReceiver> mSignalReceiverProvider) {
    return new SignalProxy_MembersInjector(
        mBusProvider, mEventReceiverProvider, mSignalSenderProvider, mSignalReceiverProvider);
  }

  @Override
  public void injectMembers(SignalProxy instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mEventReceiver = mEventReceiverProvider.get();
    instance.mSignalSender = mSignalSenderProvider.get();
    instance.mSignalReceiver = mSignalReceiverProvider.get();
  }
}
