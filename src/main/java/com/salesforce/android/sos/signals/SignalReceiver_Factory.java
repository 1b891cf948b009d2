package com.salesforce.android.sos.signals;

import m.b.a;

public final class SignalReceiver_Factory implements a<SignalReceiver> {
  public final m.a<SignalReceiver> membersInjector;

  public SignalReceiver_Factory(m.a<SignalReceiver> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public SignalReceiver get() {
    SignalReceiver instance = new SignalReceiver();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static a<SignalReceiver> create(m.a<SignalReceiver> membersInjector) {
    return new SignalReceiver_Factory(membersInjector);
  }
}
