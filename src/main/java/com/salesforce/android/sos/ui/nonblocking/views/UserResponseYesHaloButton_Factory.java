/*
 * Dagger factory for UserResponseYesHaloButton: get takes a Context from the provider, constructs
 * a new button, and passes it to the members injector so its event bus is filled in before it is
 * returned.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class UserResponseYesHaloButton_Factory implements Factory<UserResponseYesHaloButton> {
  public final MembersInjector<UserResponseYesHaloButton> membersInjector;

  public final Provider<Context> contextProvider;

  public UserResponseYesHaloButton_Factory(
      MembersInjector<UserResponseYesHaloButton> membersInjector,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserResponseYesHaloButton get() {
    UserResponseYesHaloButton instance = new UserResponseYesHaloButton(contextProvider.get());
    // Skipping this leaves mUxBus null, and the first click would then fail.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only wraps the two arguments in a new factory; neither provider is used until get is called.
   */
  public static Factory<UserResponseYesHaloButton> create(
      MembersInjector<UserResponseYesHaloButton> membersInjector,
      Provider<Context> contextProvider) {
    return new UserResponseYesHaloButton_Factory(membersInjector, contextProvider);
  }
}
