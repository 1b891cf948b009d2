package com.salesforce.android.sos.ui.nonblocking.views;

import m.a;

import n.a.a.c;

public final class UserResponseNoHaloButton_MembersInjector
    implements a<UserResponseNoHaloButton> {
  public final a<HaloButton> supertypeInjector;

  public final r.a.a<c> mUxBusProvider;

  public UserResponseNoHaloButton_MembersInjector(
      a<HaloButton> supertypeInjector, r.a.a<c> mUxBusProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mUxBusProvider = mUxBusProvider;
  }

  @Override
  public void injectMembers(UserResponseNoHaloButton instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mUxBus = mUxBusProvider.get();
  }

  public static a<UserResponseNoHaloButton> create(
      a<HaloButton> supertypeInjector, r.a.a<c> mUxBusProvider) {
    return new UserResponseNoHaloButton_MembersInjector(supertypeInjector, mUxBusProvider);
  }
}
