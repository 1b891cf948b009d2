/*
 * Dagger members injector for OrientationReceiver. It fills any BroadcastReceiver-level fields
 * through the supertype injector, then sets the EventBus and Context fields from their providers.
 */
package com.salesforce.android.sos.screen;

import javax.inject.Provider;

import android.content.BroadcastReceiver;
import android.content.Context;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class OrientationReceiver_MembersInjector
    implements MembersInjector<OrientationReceiver> {
  public final MembersInjector<BroadcastReceiver> supertypeInjector;

  public final Provider<EventBus> mBusProvider;

  public final Provider<Context> mContextProvider;

  public OrientationReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<EventBus> mBusProvider,
      Provider<Context> mContextProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public void injectMembers(OrientationReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected first, following the class hierarchy, before the receiver's
    // own fields.
    supertypeInjector.injectMembers(instance);
    instance.mBus = mBusProvider.get();
    // mContext is needed by setup, teardown and getOrientation; mBus by onReceive.
    instance.mContext = mContextProvider.get();
  }

  public static MembersInjector<OrientationReceiver> create(
      MembersInjector<BroadcastReceiver> supertypeInjector,
      Provider<EventBus> mBusProvider,
      Provider<Context> mContextProvider) {
    return new OrientationReceiver_MembersInjector(supertypeInjector, mBusProvider, mContextProvider);
  }
}
