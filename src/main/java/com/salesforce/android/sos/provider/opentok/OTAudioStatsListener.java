/*
 * Adapts OpenTok's SubscriberKit audio-stats callback to AVSubscriber.AudioStatsListener. It wraps
 * the subscriber through OTProvider and spreads the stats object's fields into separate arguments.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;

import com.opentok.android.SubscriberKit;
import com.salesforce.android.sos.provider.AVSubscriber;

/**
 * Wrapper around OTs {@link SubscriberKit.AudioStatsListener} to return an LA wrapped subscriber.
 *
 * @see com.salesforce.android.sos.provider.opentok.OTSubscriber
 */
public class OTAudioStatsListener implements SubscriberKit.AudioStatsListener {

    @NonNull
    public final AVSubscriber.AudioStatsListener mListener;
    @NonNull
    public final OTProvider mProvider;

    public OTAudioStatsListener(@NonNull AVSubscriber.AudioStatsListener listener, @NonNull OTProvider provider) {
        mListener = listener;
        mProvider = provider;
    }

    @Override
    public void onAudioStats(final SubscriberKit subscriber, final SubscriberKit.SubscriberAudioStats stats) {
        // Fields are passed as received, in the target interface's order: time stamp, packets
        // received, packets lost, bytes received.
        mListener.onAudioStats(mProvider.wrapper(subscriber),
                stats.timeStamp,
                stats.audioPacketsReceived,
                stats.audioPacketsLost,
                stats.audioBytesReceived);
    }
}
