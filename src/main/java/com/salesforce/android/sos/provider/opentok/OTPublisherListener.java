/*
 * Adapts an AV publisher listener to the OpenTok PublisherListener interface. Each SDK callback's
 * publisher kit and stream are translated into the provider's cached wrappers before being passed
 * on, while errors are forwarded as the SDK's OpentokError unchanged.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;

import com.opentok.android.OpentokError;
import com.opentok.android.PublisherKit;
import com.opentok.android.Stream;
import com.salesforce.android.sos.provider.AVPublisher;

public class OTPublisherListener implements PublisherKit.PublisherListener {
    @NonNull
    public final AVPublisher.PublisherListener mListener;

    @NonNull
    public final OTProvider mProvider;

    public OTPublisherListener(@NonNull AVPublisher.PublisherListener listener, @NonNull OTProvider provider) {
        // Both null checks throw NullPointerException at construction, with the field name as the
        // message, because both values are used on every callback.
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
    public void onError(PublisherKit publisherKit, OpentokError error) {
        mListener.onError(mProvider.wrapper(publisherKit), error);
    }

    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        mListener.onStreamCreated(mProvider.wrapper(publisherKit), mProvider.wrapper(stream));
    }

    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        mListener.onStreamDestroyed(mProvider.wrapper(publisherKit), mProvider.wrapper(stream));
    }
}
