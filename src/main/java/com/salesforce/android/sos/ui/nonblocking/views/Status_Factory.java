/*
 * Builds a Status for Dagger by constructing it with the provided Context and then running the
 * members injector, which fills mUxBus and mHandler. Injection has to follow construction because
 * those fields are not constructor parameters.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import android.content.Context;

import dagger.internal.Factory;

public final class Status_Factory implements Factory<Status> {
  public final MembersInjector<Status> membersInjector;

  public final Provider<Context> contextProvider;

  public Status_Factory(MembersInjector<Status> membersInjector, Provider<Context> contextProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public Status get() {
    // A new Status is built on every get call; the providers decide which Context and injected
    // objects each one receives.
    Status instance = new Status(contextProvider.get());
    // Until this runs, mUxBus and mHandler are null, so setup would fail on a Status that has only
    // been constructed.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<Status> create(
      MembersInjector<Status> membersInjector, Provider<Context> contextProvider) {
    return new Status_Factory(membersInjector, contextProvider);
  }
}
