package com.salesforce.android.sos.av;

import com.salesforce.android.sos.provider.AVSession;

import n.a.a.c;

/**
 * Turns session reconnection callbacks into AVReconnectionEvent objects passed to mBus, which is
 * fixed at construction.
 */
public class AVReconnectionListener implements AVSession.ReconnectionListener {

    public final c mBus;

    public AVReconnectionListener(c bus) {
        mBus = bus;
    }

    @Override
    public void onReconnected(AVSession session) {
        mBus.e(new AVReconnectionEvent.Reconnected(session));
    }

    @Override
    public void onReconnecting(AVSession session) {
        mBus.e(new AVReconnectionEvent.Reconnecting(session));
    }
}
