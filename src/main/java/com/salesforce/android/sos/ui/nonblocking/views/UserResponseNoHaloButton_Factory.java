/*
 * Dagger factory for UserResponseNoHaloButton: get takes a Context from the provider, constructs a
 * new button, and passes it to the members injector so its event bus is filled in before it is
 * returned.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class UserResponseNoHaloButton_Factory implements Factory<UserResponseNoHaloButton> {
  public final MembersInjector<UserResponseNoHaloButton> membersInjector;

  public final Provider<Context> contextProvider;

  public UserResponseNoHaloButton_Factory(
      MembersInjector<UserResponseNoHaloButton> membersInjector,
      Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserResponseNoHaloButton get() {
    UserResponseNoHaloButton instance = new UserResponseNoHaloButton(contextProvider.get());
    // Without this step mUxBus stays null and the first click fails.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only wraps the two arguments in a new factory; nothing is resolved until get is called.
   */
  public static Factory<UserResponseNoHaloButton> create(
      MembersInjector<UserResponseNoHaloButton> membersInjector,
      Provider<Context> contextProvider) {
    return new UserResponseNoHaloButton_Factory(membersInjector, contextProvider);
  }
}
