/*
 * Sets the single injected field of SignalReceiver, its event bus, from a provider stored at
 * construction. The receiver's connection is left null, so it ignores all signals until
 * SignalProxy calls setConnection.
 */
package com.salesforce.android.sos.signals;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class SignalReceiver_MembersInjector implements MembersInjector<SignalReceiver> {
  public final Provider<EventBus> mBusProvider;

  public SignalReceiver_MembersInjector(Provider<EventBus> mBusProvider) {
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<SignalReceiver> create(Provider<EventBus> mBusProvider) {
    return new SignalReceiver_MembersInjector(mBusProvider);
  }

  @Override
  public void injectMembers(SignalReceiver instance) {
    if (instance == null) {
      // A null target is rejected with a NullPointerException.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
  }
}
