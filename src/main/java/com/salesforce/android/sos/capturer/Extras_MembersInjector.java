package com.salesforce.android.sos.capturer;

import android.os.Handler;

import m.a;

public final class Extras_MembersInjector implements m.a<Extras> {
  public final r.a.a<Handler> mHandlerProvider;

  public Extras_MembersInjector(r.a.a<Handler> mHandlerProvider) {
    this.mHandlerProvider = mHandlerProvider;
  }

  @Override
  public void injectMembers(Extras instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHandler = mHandlerProvider.get();
  }

  public static m.a<Extras> create(r.a.a<Handler> mHandlerProvider) {
    return new Extras_MembersInjector(mHandlerProvider);
  }
}
