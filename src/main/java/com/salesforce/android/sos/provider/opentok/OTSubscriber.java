/*
 * Wraps an OpenTok SubscriberKit as an AVSubscriber. The getters translate the kit's session and
 * stream back through OTProvider. Each listener setter converts the AV listener into its OpenTok
 * counterpart through OTProvider before installing it on the kit, so callbacks reach the caller
 * with AV types. Renderer, style, audio subscription and destroy calls go straight to the kit.
 */
package com.salesforce.android.sos.provider.opentok;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opentok.android.SubscriberKit;
import com.salesforce.android.sos.provider.AVRenderer;
import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.provider.AVStream;
import com.salesforce.android.sos.provider.AVSubscriber;

import lombok.Getter;
import lombok.experimental.Accessors;

public class OTSubscriber implements AVSubscriber {

    /**
     * Lombok generates getSubscriberKit() from this field, dropping the m prefix.
     */
    @Getter
    @Accessors(prefix = "m")
    @NonNull
    public final SubscriberKit mSubscriberKit;

    @NonNull
    public final OTProvider mProvider;

    /**
     * Both arguments are required; null for either throws NullPointerException before any field is
     * set.
     */
    public OTSubscriber(@NonNull SubscriberKit mSubscriberKit, @NonNull OTProvider mProvider) {
        if (mSubscriberKit == null) {
            throw new NullPointerException("mSubscriberKit");
        }
        if (mProvider == null) {
            throw new NullPointerException("mProvider");
        }
        this.mSubscriberKit = mSubscriberKit;
        this.mProvider = mProvider;
    }

    @Override
    public AVSession getSession() {
        // Wrapped on each call rather than cached, so the result follows whatever session the kit
        // currently reports.
        return mProvider.wrapper(mSubscriberKit.getSession());
    }

    @Override
    public AVStream getStream() {
        return mProvider.wrapper(mSubscriberKit.getStream());
    }

    @Override
    public View getView() {
        return mSubscriberKit.getView();
    }

    @Override
    public void setAudioLevelListener(@Nullable AudioLevelListener audioLevelListener) {
        // The listener, possibly null, is converted by mProvider first; the kit only receives
        // OpenTok listener types here.
        SubscriberKit.AudioLevelListener listener = mProvider.wrapper(audioLevelListener);
        mSubscriberKit.setAudioLevelListener(listener);
    }

    @Override
    public void setAudioStatsListener(@Nullable AudioStatsListener audioStatsListener) {
        SubscriberKit.AudioStatsListener listener = mProvider.wrapper(audioStatsListener);
        mSubscriberKit.setAudioStatsListener(listener);
    }

    @Override
    public void setRenderer(AVRenderer renderer) {
        // Precondition: renderer must be an OTRenderer or null; any other AVRenderer
        // implementation throws ClassCastException at this cast.
        mSubscriberKit.setRenderer((OTRenderer) renderer);
    }

    @Override
    public void setStyle(String key, String value) {
        mSubscriberKit.setStyle(key, value);
    }

    @Override
    public void setSubscribeToAudio(boolean value) {
        mSubscriberKit.setSubscribeToAudio(value);
    }

    @Override
    public void setSubscriberListener(@Nullable SubscriberListener subscriberListener) {
        SubscriberKit.SubscriberListener listener = mProvider.wrapper(subscriberListener);
        mSubscriberKit.setSubscriberListener(listener);
    }

    @Override
    public void setVideoListener(@Nullable VideoListener videoListener) {
        SubscriberKit.VideoListener listener = mProvider.wrapper(videoListener);
        mSubscriberKit.setVideoListener(listener);
    }

    @Override
    public void setVideoStatsListener(@Nullable VideoStatsListener videoStatsListener) {
        SubscriberKit.VideoStatsListener listener = mProvider.wrapper(videoStatsListener);
        mSubscriberKit.setVideoStatsListener(listener);
    }

    /**
     * Destroys the underlying kit; this wrapper still holds the reference afterwards.
     */
    @Override
    public void destroy() {
        mSubscriberKit.destroy();
    }
}
