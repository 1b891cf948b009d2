/*
 * Builds SignalReceiver objects by constructing one and running the stored MembersInjector, which
 * sets its bus before the instance is returned.
 */
package com.salesforce.android.sos.signals;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class SignalReceiver_Factory implements Factory<SignalReceiver> {
  public final MembersInjector<SignalReceiver> membersInjector;

  public SignalReceiver_Factory(MembersInjector<SignalReceiver> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SignalReceiver get() {
    SignalReceiver instance = new SignalReceiver();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only wraps the injector; no receiver is created until get() is called.
   */
  public static Factory<SignalReceiver> create(MembersInjector<SignalReceiver> membersInjector) {
    return new SignalReceiver_Factory(membersInjector);
  }
}
