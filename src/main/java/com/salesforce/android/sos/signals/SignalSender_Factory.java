package com.salesforce.android.sos.signals;

import m.b.a;

public enum  SignalSender_Factory implements a<SignalSender> {
  INSTANCE;

  @Override
  public SignalSender get() {
    return new SignalSender();
  }

  public static a<SignalSender> create() {
    return INSTANCE;
  }
}
