package com.salesforce.android.sos.phone;

import android.content.Context;
import android.telephony.PhoneStateListener;

import m.a;

import n.a.a.c;

public final class PhoneListener_MembersInjector implements a<PhoneListener> {
  public final a<PhoneStateListener> supertypeInjector;

  public final r.a.a<c> mBusProvider;

  public final r.a.a<Context> mContextProvider;

  public PhoneListener_MembersInjector(a<PhoneStateListener> supertypeInjector,
      r.a.a<c> mBusProvider, r.a.a<Context> mContextProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(PhoneListener instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mBus = mBusProvider.get();
    instance.mContext = mContextProvider.get();
  }

  public static a<PhoneListener> create(a<PhoneStateListener> supertypeInjector,
      r.a.a<c> mBusProvider, r.a.a<Context> mContextProvider) {
    return new PhoneListener_MembersInjector(supertypeInjector, mBusProvider, mContextProvider);
  }
}
