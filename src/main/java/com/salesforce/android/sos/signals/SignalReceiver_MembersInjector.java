package com.salesforce.android.sos.signals;

import m.a;

import n.a.a.c;

public final class SignalReceiver_MembersInjector implements a<SignalReceiver> {
  public final r.a.a<c> mBusProvider;

  public SignalReceiver_MembersInjector(r.a.a<c> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static a<SignalReceiver> create(r.a.a<c> mBusProvider) {
    return new SignalReceiver_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(SignalReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
  }
}
