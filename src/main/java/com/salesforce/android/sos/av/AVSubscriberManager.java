/*
 * Creates and subscribes to a remote stream's subscriber in response to EventBus events, and keeps
 * its audio in step with the session lifecycle. A received stream builds and configures a
 * subscriber and records the session. subscribeIfReady then calls subscribe only while the
 * lifecycle is JOINING, and only once, guarded by mAlreadySubscribed. Dropped streams and
 * subscriber errors clear that guard so a later event can subscribe again. Lifecycle changes both
 * mute audio on HOLD and retry the subscription. setup must run before events are delivered, and
 * teardown stops delivery.
 */
package com.salesforce.android.sos.av;

import android.content.Context;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.provider.AVProvider;
import com.salesforce.android.sos.provider.AVRenderer;
import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.provider.AVSubscriber;
import com.salesforce.android.sos.ui.RenderManager;

import de.greenrobot.event.EventBus;

public class AVSubscriberManager implements Component {

    public AVProvider mProvider;
    @Nullable
    public AVRenderer mAVRenderer;
    public Context mContext;
    public SosConfiguration mConfiguration;
    public EventBus mBus;
    public Lifecycle mLifecycle;
    public AVAudioLevelListener mAudioLevelListener;
    public AVSubscriberListener mSubscriberListener;
    public AVVideoListener mVideoListener;
    @Nullable
    public AVSubscriber mSubscriber;
    @Nullable
    public AVSession mSession;
    /**
     * Becomes true once subscribe has been called for the current subscriber, and is cleared when
     * its stream drops or it reports an error.
     */
    public boolean mAlreadySubscribed = false;

    public AVSubscriberManager(AVProvider provider, RenderManager renderManager) {
        mProvider = provider;
        // The renderer is obtained once here and reused for every subscriber created later.
        mAVRenderer = provider.renderer(renderManager);
    }

    @Nullable
    public AVSubscriber getSubscriber() {
        return mSubscriber;
    }

    public void onEvent(AVSessionEvent.StreamReceived event) {
        // When agent publishing is off, received streams are ignored and no subscriber is made.
        if (mConfiguration.isAgentPublish()) {
            mSubscriber = mProvider.subscriber(mContext.getApplicationContext(), event.getStream());
            mSubscriber.setStyle("STYLE_VIDEO_SCALE", "STYLE_VIDEO_FILL");
            mSubscriber.setSubscribeToAudio(mConfiguration.isAudioAllowed());
            mSubscriber.setAudioLevelListener(mAudioLevelListener);
            mSubscriber.setSubscriberListener(mSubscriberListener);
            mSubscriber.setVideoListener(mVideoListener);
            mSubscriber.setRenderer(mAVRenderer);

            mSession = event.getSession();

            subscribeIfReady();
        }
    }

    public void onEvent(AVSessionEvent.StreamDropped event) {
        if (mSubscriber != null) {
            // Only the subscriber's own stream matters; a drop of any other stream leaves the
            // subscriber and the guard untouched.
            if (event.getStream().equals(mSubscriber.getStream())) {
                mSubscriber.destroy();
                mSubscriber = null;
                mAlreadySubscribed = false;
            }
        }
    }

    public void onEvent(AVSubscriberEvent.Error event) {
        // Clearing the guard lets the existing subscriber be subscribed again at once if the
        // lifecycle is still JOINING.
        mAlreadySubscribed = false;
        subscribeIfReady();
    }

    public void onEvent(LifecycleEvent.NewState event) {
        LifecycleState newState = event.getState();
        if (mSubscriber != null) {
            // Audio follows the configuration except on HOLD. For example, with audio allowed and
            // state HOLD this gives false, and moving on to any other state turns audio back on.
            mSubscriber.setSubscribeToAudio(mConfiguration.isAudioAllowed() &&
                                            newState != LifecycleState.HOLD);
        }
        subscribeIfReady();
    }

    @Override
    public void setup() {
        mBus.register(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    // Subscribes once while joining, after both a session and a subscriber exist.
    private void subscribeIfReady() {
        if (mLifecycle.getCurrentState() == LifecycleState.JOINING
            && mSession != null
            && mSubscriber != null
            && !mAlreadySubscribed) {

            mSession.subscribe(mSubscriber);
            mAlreadySubscribed = true;
        }
    }

}
