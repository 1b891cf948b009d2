/*
 * Creates SignalProxy objects by constructing one and running the stored MembersInjector before
 * returning it. Each call to get() yields a new proxy.
 */
package com.salesforce.android.sos.signals;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class SignalProxy_Factory implements Factory<SignalProxy> {
  public final MembersInjector<SignalProxy> membersInjector;

  public SignalProxy_Factory(MembersInjector<SignalProxy> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SignalProxy get() {
    SignalProxy instance = new SignalProxy();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SignalProxy> create(MembersInjector<SignalProxy> membersInjector) {
    return new SignalProxy_Factory(membersInjector);
  }
}
