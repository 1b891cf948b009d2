/*
 * Dagger Factory that builds a PhoneListener with its no-argument constructor and then fills its
 * fields through the supplied MembersInjector, so every get call returns a new, injected instance.
 */
package com.salesforce.android.sos.phone;

import dagger.MembersInjector;

import dagger.internal.Factory;

public final class PhoneListener_Factory implements Factory<PhoneListener> {
  public final MembersInjector<PhoneListener> membersInjector;

  public PhoneListener_Factory(MembersInjector<PhoneListener> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public PhoneListener get() {
    PhoneListener listener = new PhoneListener();
    // Injection must happen before the listener's setup, which reads mContext and mBus.
    membersInjector.injectMembers(listener);
    return listener;
  }

  public static Factory<PhoneListener> create(MembersInjector<PhoneListener> membersInjector) {
    return new PhoneListener_Factory(membersInjector);
  }
}
