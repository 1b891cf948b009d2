package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import m.b.a;

public final class EndSessionHaloButton_Factory implements a<EndSessionHaloButton> {
  public final m.a<EndSessionHaloButton> membersInjector;

  public final r.a.a<Context> contextProvider;

  public EndSessionHaloButton_Factory(
      m.a<EndSessionHaloButton> membersInjector, r.a.a<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  public static a<EndSessionHaloButton> create(
      m.a<EndSessionHaloButton> membersInjector, r.a.a<Context> contextProvider) {
    return new EndSessionHaloButton_Factory(membersInjector, contextProvider);
  }

  /**
   * Each call takes a context from its provider, builds a new button with it, then injects fields;
   * the view id is already set by the constructor.
   */
  @Override
  public EndSessionHaloButton get() {
    EndSessionHaloButton instance = new EndSessionHaloButton(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }
}
