/*
 * Dagger Factory that gets a PhoneListener from its provider and passes it through
 * PhoneModule.providePhoneState to supply a PhoneState. A null result throws NullPointerException
 * instead of reaching the caller.
 */
package com.salesforce.android.sos.phone;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PhoneModule_ProvidePhoneStateFactory implements Factory<PhoneState> {
  public final PhoneModule module;

  public final Provider<PhoneListener> phoneListenerProvider;

  public PhoneModule_ProvidePhoneStateFactory(PhoneModule module,
      Provider<PhoneListener> phoneListenerProvider) {
    this.module = module;
    this.phoneListenerProvider = phoneListenerProvider;
  }

  @Override
  public PhoneState get() {
    // Each get asks the provider anew; if that provider is PhoneListener_Factory, every call
    // yields a new listener.
    PhoneState state = module.providePhoneState(phoneListenerProvider.get());
    if (state == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return state;
  }

  public static Factory<PhoneState> create(PhoneModule module,
      Provider<PhoneListener> phoneListenerProvider) {
    return new PhoneModule_ProvidePhoneStateFactory(module, phoneListenerProvider);
  }
}
