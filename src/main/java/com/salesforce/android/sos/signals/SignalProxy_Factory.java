package com.salesforce.android.sos.signals;

import m.b.a;

public final class SignalProxy_Factory implements a<SignalProxy> {
  public final m.a<SignalProxy> membersInjector;

  public SignalProxy_Factory(m.a<SignalProxy> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SignalProxy get() {
    SignalProxy instance = new SignalProxy();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<SignalProxy> create(m.a<SignalProxy> membersInjector) {
    return new SignalProxy_Factory(membersInjector);
  }
}
