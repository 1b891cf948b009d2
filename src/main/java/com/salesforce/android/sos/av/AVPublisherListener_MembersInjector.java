package com.salesforce.android.sos.av;

import m.a;

import n.a.a.c;

public final class AVPublisherListener_MembersInjector
    implements a<AVPublisherListener> {
  public final r.a.a<c> mBusProvider;

  public AVPublisherListener_MembersInjector(r.a.a<c> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(AVPublisherListener instance) {
    // A null target fails here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The bus is taken from the provider on every injection, not held by this injector.
    instance.mBus = mBusProvider.get();
  }

  public static a<AVPublisherListener> create(r.a.a<c> mBusProvider) {
    return new AVPublisherListener_MembersInjector(mBusProvider);
  }
}
