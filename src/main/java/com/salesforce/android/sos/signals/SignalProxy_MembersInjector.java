/*
 * Fills SignalProxy's bus, event receiver, signal sender and signal receiver from stored
 * providers. Its session and connection fields are not injected: they start null and are set only
 * later by bus events.
 */
package com.salesforce.android.sos.signals;

import javax.inject.Provider;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class SignalProxy_MembersInjector implements MembersInjector<SignalProxy> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<EventReceiver> mEventReceiverProvider;

  public final Provider<SignalSender> mSignalSenderProvider;

  public final Provider<SignalReceiver> mSignalReceiverProvider;

  public SignalProxy_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<EventReceiver> mEventReceiverProvider,
      Provider<SignalSender> mSignalSenderProvider,
      Provider<SignalReceiver> mSignalReceiverProvider) {
    this.mBusProvider = mBusProvider;
    this.mEventReceiverProvider = mEventReceiverProvider;
    this.mSignalSenderProvider = mSignalSenderProvider;
    this.mSignalReceiverProvider = mSignalReceiverProvider;
  }

  public static MembersInjector<SignalProxy> create(
      Provider<EventBus> mBusProvider,
      Provider<EventReceiver> mEventReceiverProvider,
      Provider<SignalSender> mSignalSenderProvider,
      Provider<SignalReceiver> mSignalReceiverProvider) {
    return new SignalProxy_MembersInjector(
        mBusProvider, mEventReceiverProvider, mSignalSenderProvider, mSignalReceiverProvider);
  }

  @Override
  public void injectMembers(SignalProxy instance) {
    // A null target throws a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The bus and the event receiver must both be set before SignalProxy.setup(), which registers
    // the proxy and the receiver on that bus.
    instance.mBus = mBusProvider.get();
    instance.mEventReceiver = mEventReceiverProvider.get();
    instance.mSignalSender = mSignalSenderProvider.get();
    instance.mSignalReceiver = mSignalReceiverProvider.get();
  }
}
