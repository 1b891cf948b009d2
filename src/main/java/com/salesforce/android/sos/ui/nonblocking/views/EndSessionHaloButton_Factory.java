/*
 * Supplies EndSessionHaloButton instances for dependency injection. Each get() takes a Context
 * from its provider, builds the button with it and then runs the members injector, so any injected
 * fields are set before the button is returned.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class EndSessionHaloButton_Factory implements Factory<EndSessionHaloButton> {
  public final MembersInjector<EndSessionHaloButton> membersInjector;

  public final Provider<Context> contextProvider;

  public EndSessionHaloButton_Factory(
      MembersInjector<EndSessionHaloButton> membersInjector, Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  public static Factory<EndSessionHaloButton> create(
      MembersInjector<EndSessionHaloButton> membersInjector, Provider<Context> contextProvider) {
    return new EndSessionHaloButton_Factory(membersInjector, contextProvider);
  }

  @Override
  public EndSessionHaloButton get() {
    // The Context is fetched from the provider on every call rather than once when the factory is
    // created.
    EndSessionHaloButton instance = new EndSessionHaloButton(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
