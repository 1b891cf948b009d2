package com.salesforce.android.sos.ui.nonblocking.views;

import m.a;

import n.a.a.c;

public final class UserResponseYesHaloButton_MembersInjector
    implements a<UserResponseYesHaloButton> {
  public final a<HaloButton> supertypeInjector;

  public final r.a.a<c> mUxBusProvider;

  public UserResponseYesHaloButton_MembersInjector(
      a<HaloButton> supertypeInjector, r.a.a<c> mUxBusProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mUxBusProvider = mUxBusProvider;
  }

  @Override
  public void injectMembers(UserResponseYesHaloButton instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mUxBus = mUxBusProvider.get();
  }

  public static a<UserResponseYesHaloButton> create(
      a<HaloButton> supertypeInjector, r.a.a<c> mUxBusProvider) {
    return new UserResponseYesHaloButton_MembersInjector(supertypeInjector, mUxBusProvider);
  }
}
