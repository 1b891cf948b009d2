package com.salesforce.android.sos.screen;

import m.a;

import n.a.a.c;

public final class ScaleManager_MembersInjector implements a<ScaleManager> {
  public final r.a.a<c> mBusProvider;

  public ScaleManager_MembersInjector(r.a.a<c> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  @Override
  public void injectMembers(ScaleManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
  }

  public static a<ScaleManager> create(r.a.a<c> mBusProvider) {
    return new ScaleManager_MembersInjector(mBusProvider);
  }
}
