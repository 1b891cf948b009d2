package com.salesforce.android.sos.phone;

import m.b.a;

public final class PhoneListener_Factory implements a<PhoneListener> {
  public final m.a<PhoneListener> membersInjector;

  public PhoneListener_Factory(m.a<PhoneListener> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public PhoneListener get() {
    PhoneListener listener = new PhoneListener();
    membersInjector.injectMembers(listener);
    return listener;
  }

  public static a<PhoneListener> create(m.a<PhoneListener> membersInjector) {
    return new PhoneListener_Factory(membersInjector);
  }
}
