package com.salesforce.android.sos.av;

import m.a;

import n.a.a.c;

public final class AVVideoListener_MembersInjector implements a<AVVideoListener> {
  public final r.a.a<c> mBusProvider;

  public AVVideoListener_MembersInjector(r.a.a<c> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(AVVideoListener instance) {
    // Fails fast on null with a message. Otherwise mBus is overwritten with a freshly fetched
    // value on every call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
  }

  public static a<AVVideoListener> create(r.a.a<c> mBusProvider) {
    return new AVVideoListener_MembersInjector(mBusProvider);
  }
}
