package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import m.b.a;

public final class UserResponseNoHaloButton_Factory implements a<UserResponseNoHaloButton> {
  public final m.a<UserResponseNoHaloButton> membersInjector;

  public final r.a.a<Context> contextProvider;

  public UserResponseNoHaloButton_Factory(
      m.a<UserResponseNoHaloButton> membersInjector,
      r.a.a<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserResponseNoHaloButton get() {
    UserResponseNoHaloButton instance = new UserResponseNoHaloButton(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<UserResponseNoHaloButton> create(
      m.a<UserResponseNoHaloButton> membersInjector,
      r.a.a<Context> contextProvider) {
    return new UserResponseNoHaloButton_Factory(membersInjector, contextProvider);
  }
}
