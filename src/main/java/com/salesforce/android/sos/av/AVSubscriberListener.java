package com.salesforce.android.sos.av;

import com.opentok.android.OpentokError;
import com.salesforce.android.sos.provider.AVSubscriber;

import n.a.a.c;

/**
 * mBus is set only by injection after construction, so a callback arriving before that throws
 * NullPointerException.
 */
public class AVSubscriberListener implements AVSubscriber.SubscriberListener {

    public c mBus;

    public AVSubscriberListener() {
    }

    @Override
    public void onConnected(AVSubscriber subscriber) {
        mBus.e(new AVSubscriberEvent.Connected(subscriber));
    }

    @Override
    public void onDisconnected(AVSubscriber subscriber) {
        mBus.e(new AVSubscriberEvent.Disconnected(subscriber));
    }

    @Override
    public void onError(AVSubscriber subscriber, OpentokError error) {
        mBus.e(new AVSubscriberEvent.Error(subscriber, error));
    }

}
