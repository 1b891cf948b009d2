package com.salesforce.android.sos.signals;

import m.a;

/**
 * Bindings of this package, held for the generated service component.
 */
public final class DaggerServiceComponent_PackageProxy {

    public a<EventReceiver> eventReceiverMembersInjector;

    public r.a.a<EventReceiver> eventReceiverProvider;

    public a<SignalReceiver> signalReceiverMembersInjector;

    public r.a.a<SignalReceiver> signalReceiverProvider;

    public r.a.a<SignalSender> signalSenderProvider;
}
