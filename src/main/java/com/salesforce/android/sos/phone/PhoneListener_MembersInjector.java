/*
 * Dagger MembersInjector that sets PhoneListener's mBus and mContext from providers, after first
 * passing the instance to the supertype injector for PhoneStateListener. Each injectMembers call
 * asks both providers again, so whether instances are shared between listeners depends on those
 * providers.
 */
package com.salesforce.android.sos.phone;

import javax.inject.Provider;

import android.content.Context;
import android.telephony.PhoneStateListener;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class PhoneListener_MembersInjector implements MembersInjector<PhoneListener> {
  public final MembersInjector<PhoneStateListener> supertypeInjector;

  public final Provider<EventBus> mBusProvider;

  public final Provider<Context> mContextProvider;

  public PhoneListener_MembersInjector(MembersInjector<PhoneStateListener> supertypeInjector,
      Provider<EventBus> mBusProvider, Provider<Context> mContextProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(PhoneListener instance) {
    // A null instance fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype injection runs first so superclass members are handled before this class's own
    // fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.mBus = mBusProvider.get();
    instance.mContext = mContextProvider.get();
  }

  public static MembersInjector<PhoneListener> create(MembersInjector<PhoneStateListener> supertypeInjector,
      Provider<EventBus> mBusProvider, Provider<Context> mContextProvider) {
    return new PhoneListener_MembersInjector(supertypeInjector, mBusProvider, mContextProvider);
  }
}
