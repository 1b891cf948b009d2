package com.salesforce.android.sos.av;

import com.salesforce.android.sos.provider.AVSubscriber;

import n.a.a.c;

/**
 * mBus arrives only through injection, so a callback before that throws NullPointerException.
 */
public class AVVideoListener implements AVSubscriber.VideoListener {

    public c mBus;

    public AVVideoListener() {
    }

    @Override
    public void onVideoEnabled(AVSubscriber subscriber, String reason) {
        mBus.e(new AVVideoEvent.Enabled(subscriber, reason));
    }

    @Override
    public void onVideoDisabled(AVSubscriber subscriber, String reason) {
        mBus.e(new AVVideoEvent.Disabled(subscriber, reason));
    }

}
