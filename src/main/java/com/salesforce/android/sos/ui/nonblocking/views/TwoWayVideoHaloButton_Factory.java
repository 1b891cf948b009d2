package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import m.b.a;

public final class TwoWayVideoHaloButton_Factory implements a<TwoWayVideoHaloButton> {
  public final m.a<TwoWayVideoHaloButton> membersInjector;

  public final r.a.a<Context> contextProvider;

  public TwoWayVideoHaloButton_Factory(
      m.a<TwoWayVideoHaloButton> membersInjector, r.a.a<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public TwoWayVideoHaloButton get() {
    TwoWayVideoHaloButton instance = new TwoWayVideoHaloButton(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<TwoWayVideoHaloButton> create(
      m.a<TwoWayVideoHaloButton> membersInjector, r.a.a<Context> contextProvider) {
    return new TwoWayVideoHaloButton_Factory(membersInjector, contextProvider);
  }
}
