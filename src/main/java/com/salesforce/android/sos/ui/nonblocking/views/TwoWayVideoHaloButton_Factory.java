/*
 * Builds TwoWayVideoHaloButton instances for Dagger: each get call takes a Context from the
 * provider, constructs a new button and then runs the members injector on it.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class TwoWayVideoHaloButton_Factory implements Factory<TwoWayVideoHaloButton> {
  public final MembersInjector<TwoWayVideoHaloButton> membersInjector;

  public final Provider<Context> contextProvider;

  public TwoWayVideoHaloButton_Factory(
      MembersInjector<TwoWayVideoHaloButton> membersInjector, Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public TwoWayVideoHaloButton get() {
    TwoWayVideoHaloButton instance = new TwoWayVideoHaloButton(contextProvider.get());
    // Injection runs only after the constructor returns, so injected fields are still unset while
    // the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TwoWayVideoHaloButton> create(
      MembersInjector<TwoWayVideoHaloButton> membersInjector, Provider<Context> contextProvider) {
    return new TwoWayVideoHaloButton_Factory(membersInjector, contextProvider);
  }
}
