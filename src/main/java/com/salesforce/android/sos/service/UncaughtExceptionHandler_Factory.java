package com.salesforce.android.sos.service;

import m.b.a;

public final class UncaughtExceptionHandler_Factory implements a<UncaughtExceptionHandler> {
  public final m.a<UncaughtExceptionHandler> membersInjector;

  public UncaughtExceptionHandler_Factory(
      m.a<UncaughtExceptionHandler> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public UncaughtExceptionHandler get() {
    UncaughtExceptionHandler handler = new UncaughtExceptionHandler();
    membersInjector.injectMembers(handler);
    return handler;
  }

  public static a<UncaughtExceptionHandler> create(
      m.a<UncaughtExceptionHandler> membersInjector) {
    return new UncaughtExceptionHandler_Factory(membersInjector);
  }
}
