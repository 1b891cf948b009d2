package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import m.b.a;

public final class UserResponseYesHaloButton_Factory implements a<UserResponseYesHaloButton> {
  public final m.a<UserResponseYesHaloButton> membersInjector;

  public final r.a.a<Context> contextProvider;

  public UserResponseYesHaloButton_Factory(
      m.a<UserResponseYesHaloButton> membersInjector,
      r.a.a<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserResponseYesHaloButton get() {
    UserResponseYesHaloButton instance = new UserResponseYesHaloButton(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<UserResponseYesHaloButton> create(
      m.a<UserResponseYesHaloButton> membersInjector,
      r.a.a<Context> contextProvider) {
    return new UserResponseYesHaloButton_Factory(membersInjector, contextProvider);
  }
}
