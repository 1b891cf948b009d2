/*
 * Forwards subscriber video on and off callbacks to the EventBus as AVVideoEvent.Enabled or
 * Disabled, passing the reason through unchanged.
 */
package com.salesforce.android.sos.av;

import com.salesforce.android.sos.provider.AVSubscriber;

import de.greenrobot.event.EventBus;

public class AVVideoListener implements AVSubscriber.VideoListener {

    /**
     * The members injector fills this after construction, and callbacks need it set.
     */
    public EventBus mBus;

    public AVVideoListener() {
    }

    @Override
    public void onVideoEnabled(AVSubscriber subscriber, String reason) {
        mBus.post(new AVVideoEvent.Enabled(subscriber, reason));
    }

    @Override
    public void onVideoDisabled(AVSubscriber subscriber, String reason) {
        mBus.post(new AVVideoEvent.Disabled(subscriber, reason));
    }

}
