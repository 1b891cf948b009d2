package com.salesforce.android.sos.service;

import m.a;

import n.a.a.c;

public final class UncaughtExceptionHandler_MembersInjector
    implements a<UncaughtExceptionHandler> {
  public final r.a.a<c> mBusProvider;

  public UncaughtExceptionHandler_MembersInjector(r.a.a<c> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static a<UncaughtExceptionHandler> create(r.a.a<c> mBusProvider) {
    return new UncaughtExceptionHandler_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(UncaughtExceptionHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
  }
}
