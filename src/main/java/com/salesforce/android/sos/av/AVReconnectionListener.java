/*
 * Adapts AVSession reconnection callbacks to the event bus, posting the matching
 * AVReconnectionEvent for each one.
 */
package com.salesforce.android.sos.av;

import com.salesforce.android.sos.provider.AVSession;

import de.greenrobot.event.EventBus;

public class AVReconnectionListener implements AVSession.ReconnectionListener {

    public final EventBus mBus;

    public AVReconnectionListener(EventBus bus) {
        mBus = bus;
    }

    @Override
    public void onReconnected(AVSession session) {
        mBus.post(new AVReconnectionEvent.Reconnected(session));
    }

    @Override
    public void onReconnecting(AVSession session) {
        mBus.post(new AVReconnectionEvent.Reconnecting(session));
    }
}
