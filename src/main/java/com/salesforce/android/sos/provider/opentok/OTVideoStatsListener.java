/*
 * Turns OpenTok subscriber video statistics into a flat callback on an
 * AVSubscriber.VideoStatsListener. The kit is wrapped through OTProvider, and the stats object is
 * unpacked into timestamp, packets received, packets lost and bytes received.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;

import com.opentok.android.SubscriberKit;
import com.salesforce.android.sos.provider.AVSubscriber;

public class OTVideoStatsListener implements SubscriberKit.VideoStatsListener {

    @NonNull
    public final AVSubscriber.VideoStatsListener mListener;

    @NonNull
    public final OTProvider mProvider;

    /**
     * Null for either argument throws NullPointerException naming it.
     */
    public OTVideoStatsListener(@NonNull AVSubscriber.VideoStatsListener mListener, @NonNull OTProvider mProvider) {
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
    public void onVideoStats(SubscriberKit subscriberKit,
                             SubscriberKit.SubscriberVideoStats subscriberVideoStats) {
        // Only these four fields of the stats object reach the listener, in the order timestamp,
        // received packets, lost packets, received bytes.
        mListener.onVideoStats(mProvider.wrapper(subscriberKit),
                               subscriberVideoStats.timeStamp,
                               subscriberVideoStats.videoPacketsReceived,
                               subscriberVideoStats.videoPacketsLost,
                               subscriberVideoStats.videoBytesReceived);
    }
}
