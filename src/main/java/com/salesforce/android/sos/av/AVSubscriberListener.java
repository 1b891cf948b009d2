/*
 * Bridges subscriber callbacks to the EventBus by posting a Connected, Disconnected or Error
 * AVSubscriberEvent for each call.
 */
package com.salesforce.android.sos.av;

import com.opentok.android.OpentokError;
import com.salesforce.android.sos.provider.AVSubscriber;

import de.greenrobot.event.EventBus;

public class AVSubscriberListener implements AVSubscriber.SubscriberListener {

    /**
     * The members injector sets this after construction, not the constructor. Any callback that
     * arrives before injection runs against a null bus and throws.
     */
    public EventBus mBus;

    public AVSubscriberListener() {
    }

    @Override
    public void onConnected(AVSubscriber subscriber) {
        mBus.post(new AVSubscriberEvent.Connected(subscriber));
    }

    @Override
    public void onDisconnected(AVSubscriber subscriber) {
        mBus.post(new AVSubscriberEvent.Disconnected(subscriber));
    }

    @Override
    public void onError(AVSubscriber subscriber, OpentokError error) {
        mBus.post(new AVSubscriberEvent.Error(subscriber, error));
    }

}
