package com.salesforce.android.sos.phone;

import m.b.a;

public final class PhoneModule_ProvidePhoneStateFactory implements a<PhoneState> {
  public final PhoneModule module;

  public final r.a.a<PhoneListener> phoneListenerProvider;

  public PhoneModule_ProvidePhoneStateFactory(PhoneModule module,
      r.a.a<PhoneListener> phoneListenerProvider) {
    this.module = module;
    this.phoneListenerProvider = phoneListenerProvider;
  }

  @Override
  public PhoneState get() {
    PhoneState state = module.providePhoneState(phoneListenerProvider.get());
    if (state == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return state;
  }

  public static a<PhoneState> create(PhoneModule module,
      r.a.a<PhoneListener> phoneListenerProvider) {
    return new PhoneModule_ProvidePhoneStateFactory(module, phoneListenerProvider);
  }
}
