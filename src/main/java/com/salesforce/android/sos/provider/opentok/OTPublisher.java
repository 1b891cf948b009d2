/*
 * Wraps an OpenTok PublisherKit as an AVPublisher. Media and naming calls go straight to the kit,
 * and anything the kit returns or reports is routed through the shared OTProvider caches, so
 * callers get the same session, stream and listener wrappers everywhere.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opentok.android.PublisherKit;
import com.salesforce.android.sos.provider.AVCapturer;
import com.salesforce.android.sos.provider.AVPublisher;
import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.provider.AVStream;

public class OTPublisher implements AVPublisher {
    @NonNull
    public final OTProvider mProvider;

    @NonNull
    public final PublisherKit mPublisherKit;

    /**
     * Holds the last name given to setName, so getName can answer without asking the kit; it is
     * null until setName runs.
     */
    public String mName;

    public OTPublisher(@NonNull PublisherKit publisherKit, @NonNull OTProvider provider) {
        mPublisherKit = publisherKit;
        mProvider = provider;
    }

    @Override
    public AVSession getSession() {
        // Going through the provider returns the cached OTSession for the kit's session, or null
        // if the kit reports none.
        return mProvider.wrapper(mPublisherKit.getSession());
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public AVStream getStream() {
        return mProvider.wrapper(mPublisherKit.getStream());
    }

    @Override
    public void setAudioFallbackEnabled(boolean enable) {
        mPublisherKit.setAudioFallbackEnabled(enable);
    }

    @Override
    public void setPublishAudio(boolean publishAudio) {
        mPublisherKit.setPublishAudio(publishAudio);
    }

    @Override
    public void setPublishVideo(boolean publishVideo) {
        mPublisherKit.setPublishVideo(publishVideo);
    }

    @Override
    public void setCapturer(AVCapturer capturer) {
        // Only an OTCapturer is accepted; any other AVCapturer fails here with ClassCastException.
        OTCapturer otCapturer = (OTCapturer) capturer;
        mPublisherKit.setCapturer(otCapturer);
    }

    @Override
    public void setName(String name) {
        // The kit and the local field are updated together so that getName and the SDK report the
        // same name.
        mPublisherKit.setName(name);
        mName = name;
    }

    @Override
    public void setPublisherListener(@Nullable PublisherListener publisherListener) {
        // The provider turns the AV listener into its cached OpenTok adapter; a null listener
        // passes null through to the kit.
        mPublisherKit.setPublisherListener(mProvider.wrapper(publisherListener));
    }

    // 1 selects the camera video type, 2 the screen video type; other values are ignored.
    @Override
    public void setPublisherVideoType(int type) {
        if (type == 1) {
            mPublisherKit.setPublisherVideoType(PublisherKit.PublisherKitVideoType.PublisherKitVideoTypeCamera);
        } else if (type == 2) {
            mPublisherKit.setPublisherVideoType(PublisherKit.PublisherKitVideoType.PublisherKitVideoTypeScreen);
        }
    }

    @NonNull
    public PublisherKit getPublisherKit() {
        return mPublisherKit;
    }

    @Override
    public void destroy() {
        // Only the SDK object is destroyed; the provider keeps its cache entry for this kit.
        mPublisherKit.destroy();
    }
}
