package com.salesforce.android.sos.av;

import m.a;

import n.a.a.c;

public final class AVSubscriberListener_MembersInjector implements a<AVSubscriberListener> {
  public final r.a.a<c> mBusProvider;

  public AVSubscriberListener_MembersInjector(r.a.a<c> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(AVSubscriberListener instance) {
    // A null instance fails here with a message that names the cause, rather than at the field
    // assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
  }

  public static a<AVSubscriberListener> create(r.a.a<c> mBusProvider) {
    return new AVSubscriberListener_MembersInjector(mBusProvider);
  }
}
