package com.salesforce.android.sos.screen;

import android.content.BroadcastReceiver;
import android.content.Context;

import m.a;

import n.a.a.c;

public final class OrientationReceiver_MembersInjector
    implements a<OrientationReceiver> {
  public final a<BroadcastReceiver> supertypeInjector;

  public final r.a.a<c> mBusProvider;

  public final r.a.a<Context> mContextProvider;

  public OrientationReceiver_MembersInjector(
      a<BroadcastReceiver> supertypeInjector,
      r.a.a<c> mBusProvider,
      r.a.a<Context> mContextProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(OrientationReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mBus = mBusProvider.get();
    instance.mContext = mContextProvider.get();
  }

  public static a<OrientationReceiver> create(
      a<BroadcastReceiver> supertypeInjector,
      r.a.a<c> mBusProvider,
      r.a.a<Context> mContextProvider) {
    return new OrientationReceiver_MembersInjector(supertypeInjector, mBusProvider, mContextProvider);
  }
}
