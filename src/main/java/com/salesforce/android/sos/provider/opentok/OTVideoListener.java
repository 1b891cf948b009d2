/*
 * Bridges OpenTok subscriber video callbacks to an AVSubscriber.VideoListener. Only the video
 * enabled and disabled events are forwarded, with the kit wrapped through OTProvider and the
 * string passed through. Data-received and disable-warning callbacks are accepted and ignored.
 */
package com.salesforce.android.sos.provider.opentok;

import com.opentok.android.SubscriberKit;
import com.salesforce.android.sos.provider.AVSubscriber;

import lombok.NonNull;

public class OTVideoListener implements SubscriberKit.VideoListener {

    @NonNull
    public final AVSubscriber.VideoListener mListener;

    @NonNull
    public final OTProvider mProvider;

    /**
     * Null for either argument throws NullPointerException naming it, before any field is
     * assigned.
     */
    public OTVideoListener(@NonNull AVSubscriber.VideoListener mListener, @NonNull OTProvider mProvider) {
        if (mListener == null) {
            throw new NullPointerException("mListener");
        }
        if (mProvider == null) {
            throw new NullPointerException("mProvider");
        }
        this.mListener = mListener;
        this.mProvider = mProvider;
    }

    /**
     * Ignored, like both disable-warning callbacks below.
     */
    @Override
    public void onVideoDataReceived(SubscriberKit subscriberKit) {
    }

    @Override
    public void onVideoDisabled(SubscriberKit subscriberKit, String s) {
        // The string argument reaches the listener unchanged; only the kit is wrapped.
        mListener.onVideoDisabled(mProvider.wrapper(subscriberKit), s);
    }

    @Override
    public void onVideoDisableWarning(SubscriberKit subscriberKit) {
    }

    @Override
    public void onVideoDisableWarningLifted(SubscriberKit subscriberKit) {
    }

    @Override
    public void onVideoEnabled(SubscriberKit subscriberKit, String s) {
        mListener.onVideoEnabled(mProvider.wrapper(subscriberKit), s);
    }
}
