/*
 * Builds a fresh UncaughtExceptionHandler on every get() call, using its no-argument constructor
 * and then passing it to the stored members injector, which fills its fields.
 */
package com.salesforce.android.sos.service;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class UncaughtExceptionHandler_Factory implements Factory<UncaughtExceptionHandler> {
  public final MembersInjector<UncaughtExceptionHandler> membersInjector;

  public UncaughtExceptionHandler_Factory(
      MembersInjector<UncaughtExceptionHandler> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public UncaughtExceptionHandler get() {
    UncaughtExceptionHandler handler = new UncaughtExceptionHandler();
    // Without this call the handler's bus field stays null. Its setup is not called here either.
    membersInjector.injectMembers(handler);
    return handler;
  }

  public static Factory<UncaughtExceptionHandler> create(
      MembersInjector<UncaughtExceptionHandler> membersInjector) {
    return new UncaughtExceptionHandler_Factory(membersInjector);
  }
}
