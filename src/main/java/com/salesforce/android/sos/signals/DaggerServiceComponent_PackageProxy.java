/*
 * Holds five public fields for this package's types: injectors and providers for EventReceiver and
 * SignalReceiver, plus a SignalSender provider. The class has no logic of its own, so each field
 * stays null until someone assigns it.
 */
package com.salesforce.android.sos.signals;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Bindings of this package, held for the generated service component.
 */
public final class DaggerServiceComponent_PackageProxy {

    public MembersInjector<EventReceiver> eventReceiverMembersInjector;

    public Provider<EventReceiver> eventReceiverProvider;

    public MembersInjector<SignalReceiver> signalReceiverMembersInjector;

    public Provider<SignalReceiver> signalReceiverProvider;

    public Provider<SignalSender> signalSenderProvider;
}
