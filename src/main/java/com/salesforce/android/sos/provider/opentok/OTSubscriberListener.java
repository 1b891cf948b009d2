/*
 * Forwards OpenTok subscriber lifecycle callbacks (connect, disconnect, error) to an
 * AVSubscriber.SubscriberListener. Each SubscriberKit is wrapped through OTProvider, so the
 * listener receives AVSubscriber objects.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;

import com.opentok.android.OpentokError;
import com.opentok.android.SubscriberKit;
import com.salesforce.android.sos.provider.AVSubscriber;

public class OTSubscriberListener implements SubscriberKit.SubscriberListener {

    @NonNull
    public final AVSubscriber.SubscriberListener mListener;

    @NonNull
    public final OTProvider mProvider;

    /**
     * Null for either argument throws NullPointerException naming that argument.
     */
    public OTSubscriberListener(@NonNull AVSubscriber.SubscriberListener mListener, @NonNull OTProvider mProvider) {
        if (mListener == null) {
            throw new NullPointerException("mListener");
        }
        if (mProvider == null) {
            throw new NullPointerException("mProvider");
        }
        this.mListener = mListener;
        this.mProvider = mProvider;
    }

    @Override
    public void onConnected(SubscriberKit subscriberKit) {
        mListener.onConnected(mProvider.wrapper(subscriberKit));
    }

    @Override
    public void onDisconnected(SubscriberKit subscriberKit) {
        mListener.onDisconnected(mProvider.wrapper(subscriberKit));
    }

    @Override
    public void onError(SubscriberKit subscriberKit, OpentokError opentokError) {
        // The OpentokError is passed on unwrapped, so listeners deal with the OpenTok error type
        // directly.
        mListener.onError(mProvider.wrapper(subscriberKit), opentokError);
    }
}
