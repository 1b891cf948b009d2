/*
 * Adapts AVPublisher callbacks to the event bus by wrapping each publisher callback in the
 * matching AVPublisherEvent subclass and posting it.
 */
package com.salesforce.android.sos.av;

import com.opentok.android.OpentokError;
import com.salesforce.android.sos.provider.AVPublisher;
import com.salesforce.android.sos.provider.AVStream;

import de.greenrobot.event.EventBus;

public class AVPublisherListener implements AVPublisher.PublisherListener {
    /**
     * Filled in by the members injector after construction, and each callback posts through it, so
     * it must be set before the publisher reports anything.
     */
    public EventBus mBus;

    @Override
    public void onStreamCreated(AVPublisher publisher, AVStream stream) {
        mBus.post(new AVPublisherEvent.StreamCreated(publisher, stream));
    }

    @Override
    public void onStreamDestroyed(AVPublisher publisher, AVStream stream) {
        mBus.post(new AVPublisherEvent.StreamDestroyed(publisher, stream));
    }

    @Override
    public void onError(AVPublisher publisher, OpentokError error) {
        mBus.post(new AVPublisherEvent.Error(publisher, error));
    }
}
