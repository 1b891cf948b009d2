package com.salesforce.android.sos.av;

import com.opentok.android.OpentokError;
import com.salesforce.android.sos.provider.AVPublisher;
import com.salesforce.android.sos.provider.AVStream;

import n.a.a.c;

/**
 * Turns publisher callbacks into AVPublisherEvent objects passed to mBus; mBus must be injected
 * before any callback arrives, or a NullPointerException follows.
 */
public class AVPublisherListener implements AVPublisher.PublisherListener {
    public c mBus;

    @Override
    public void onStreamCreated(AVPublisher publisher, AVStream stream) {
        mBus.e(new AVPublisherEvent.StreamCreated(publisher, stream));
    }

    @Override
    public void onStreamDestroyed(AVPublisher publisher, AVStream stream) {
        mBus.e(new AVPublisherEvent.StreamDestroyed(publisher, stream));
    }

    @Override
    public void onError(AVPublisher publisher, OpentokError error) {
        mBus.e(new AVPublisherEvent.Error(publisher, error));
    }
}
