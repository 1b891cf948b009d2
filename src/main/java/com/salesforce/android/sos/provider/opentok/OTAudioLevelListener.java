/*
 * Adapts OpenTok's SubscriberKit audio-level callback to the AVSubscriber.AudioLevelListener
 * interface. Each callback converts the OpenTok subscriber to its AVSubscriber form through
 * OTProvider.wrapper and forwards the level.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;

import com.opentok.android.SubscriberKit;
import com.salesforce.android.sos.provider.AVSubscriber;

/**
 * Wrapper around OTs {@link SubscriberKit.AudioLevelListener} to return an LA wrapped subscriber.
 *
 * @see com.salesforce.android.sos.provider.opentok.OTSubscriber
 */
public class OTAudioLevelListener implements SubscriberKit.AudioLevelListener {

    @NonNull
    public final AVSubscriber.AudioLevelListener mListener;
    @NonNull
    public final OTProvider mProvider;

    /**
     * Both arguments are checked up front, so a missing listener or provider fails at construction
     * instead of on the first callback; the exception message names the field.
     */
    public OTAudioLevelListener(@NonNull AVSubscriber.AudioLevelListener listener, @NonNull OTProvider provider) {
        if (listener == null) {
            throw new NullPointerException("mListener");
        }
        if (provider == null) {
            throw new NullPointerException("mProvider");
        }
        mListener = listener;
        mProvider = provider;
    }

    @Override
    public void onAudioLevelUpdated(final SubscriberKit subscriber, final float audioLevel) {
        // The level is forwarded as received, without scaling.
        mListener.onAudioLevelUpdated(mProvider.wrapper(subscriber), audioLevel);
    }
}
