/*
 * Enum singleton factory whose get() returns a new SignalSender each time, with nothing to inject.
 */
package com.salesforce.android.sos.signals;

import dagger.internal.Factory;

public enum  SignalSender_Factory implements Factory<SignalSender> {
  INSTANCE;

  @Override
  public SignalSender get() {
    return new SignalSender();
  }

  public static Factory<SignalSender> create() {
    return INSTANCE;
  }
}
