package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;

import m.b.a;

public final class Status_Factory implements a<Status> {
  public final m.a<Status> membersInjector;

  public final r.a.a<Context> contextProvider;

  public Status_Factory(m.a<Status> membersInjector, r.a.a<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public Status get() {
    Status instance = new Status(contextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<Status> create(
      m.a<Status> membersInjector, r.a.a<Context> contextProvider) {
    return new Status_Factory(membersInjector, contextProvider);
  }
}
