package com.salesforce.android.sos.ui.nonblocking.views;

import android.os.Handler;
import android.widget.FrameLayout;

import m.a;

import n.a.a.c;

public final class Status_MembersInjector implements a<Status> {
  public final a<FrameLayout> supertypeInjector;

  public final r.a.a<c> mUxBusProvider;

  public final r.a.a<Handler> mHandlerProvider;

  public Status_MembersInjector(
      a<FrameLayout> supertypeInjector,
      r.a.a<c> mUxBusProvider,
      r.a.a<Handler> mHandlerProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mUxBusProvider = mUxBusProvider;
    this.mHandlerProvider = mHandlerProvider;
  }

  @Override
  public void injectMembers(Status instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mUxBus = mUxBusProvider.get();
    instance.mHandler = mHandlerProvider.get();
  }

  public static a<Status> create(
      a<FrameLayout> supertypeInjector,
      r.a.a<c> mUxBusProvider,
      r.a.a<Handler> mHandlerProvider) {
    return new Status_MembersInjector(supertypeInjector, mUxBusProvider, mHandlerProvider);
  }
}
