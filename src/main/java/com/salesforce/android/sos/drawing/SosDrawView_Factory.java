/*
 * Creates a SosDrawView with a context and a Path taken from their providers, then runs the
 * members injector on it. Each get() builds a new view, and two views share a Path only if the
 * path provider returns the same one.
 */
package com.salesforce.android.sos.drawing;

import android.content.Context;
import android.graphics.Path;

import dagger.MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SosDrawView_Factory implements Factory<SosDrawView> {
  public final MembersInjector<SosDrawView> membersInjector;

  public final Provider<Context> contextProvider;

  public final Provider<Path> pathProvider;

  public SosDrawView_Factory(
      MembersInjector<SosDrawView> membersInjector,
      Provider<Context> contextProvider,
      Provider<Path> pathProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.pathProvider = pathProvider;
  }

  @Override
  public SosDrawView get() {
    // The constructor needs both values, and field injection can only run on the built view, so
    // this order cannot be swapped.
    SosDrawView view = new SosDrawView(contextProvider.get(), pathProvider.get());
    membersInjector.injectMembers(view);
    return view;
  }

  public static Factory<SosDrawView> create(
      MembersInjector<SosDrawView> membersInjector,
      Provider<Context> contextProvider,
      Provider<Path> pathProvider) {
    return new SosDrawView_Factory(membersInjector, contextProvider, pathProvider);
  }
}
