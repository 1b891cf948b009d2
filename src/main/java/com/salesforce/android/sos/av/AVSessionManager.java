/*
 * Creates one AV session when a client is created, connects it with the OpenTok token, and tears
 * it down on AV_CLEANUP. After setup registers it on the bus it handles four events:
 * ClientEvent.Created builds and connects the session, AVSubscriberEvent.Connected records the
 * subscriber to unsubscribe later, AVSessionEvent.Disconnected forgets the session, and AV_CLEANUP
 * unsubscribes, disconnects and forgets it. The listeners it installs on the session post that
 * session's callbacks back onto the same bus.
 */
package com.salesforce.android.sos.av;

import de.greenrobot.event.EventBus;

import android.content.Context;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.client.ClientEvent;
import com.salesforce.android.sos.client.OpenTokConfig;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.provider.AVProvider;
import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.provider.AVSubscriber;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

/**
 * Manages the lifecycle of the AV session
 */
public class AVSessionManager implements Component {
    public static final a log = c.b(AVSessionManager.class);

    public EventBus mBus;
    public Context mContext;
    public AVConnectionListener mConnectionListener;
    public AVProvider mProvider;

    /**
     * Null until ClientEvent.Created is handled and again after a disconnect or cleanup;
     * AVPublisherManager reads it through getSession.
     */
    @Nullable public AVSession mSession;
    public AVSubscriber mSubscriber;

    @Override
    public void setup() {
        mBus.register(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    @Nullable
    public AVSession getSession() {
        return mSession;
    }

    public void onEvent(ClientEvent.Created event) {
        OpenTokConfig config = event.getOpenTokConfig();
        createAVSession(config);
    }

    public void onEvent(AVSessionEvent.Disconnected event) {
        // Clears the field only when the event is for the current session, so a disconnect from an
        // older session object leaves a newer one in place. Once it is cleared, a later
        // ClientEvent.Created can build a new session.
        if (event.getSession() == mSession) {
            mSession = null;
        }
    }

    public void onEvent(AVSubscriberEvent.Connected event) {
        mSubscriber = event.getSubscriber();
    }

    public void onEvent(LifecycleEvent.NewState event) {
        if (event.getState().equals(LifecycleState.AV_CLEANUP)) {
            // Tear down the session on AV cleanup
            destroyAVSession();
        }
    }

    /**
     * Creates and connects the AV session from the OpenTok details
     * @param config OpenTok details
     */
    private void createAVSession(OpenTokConfig config) {
        // A second ClientEvent.Created is ignored while a session exists.
        if (mSession != null) {
            return;
        }
        ((b) log).b(1, "Creating AV session {}", new Object[]{config.getSessionId()});
        mSession = mProvider.session(
                mContext.getApplicationContext(),
                config.getApiKey(),
                config.getSessionId());
        // All listeners are attached before connect is called.
        mSession.setSessionListener(new AVSessionListener(mBus));
        mSession.setReconnectionListener(new AVReconnectionListener(mBus));

        mSession.setConnectionListener(mConnectionListener);
        mSession.setStreamListener(new AVStreamListener(mBus));

        mSession.connect(config.getToken());
    }

    private void destroyAVSession() {
        // The connection listener is cleaned up even when no session exists.
        mConnectionListener.cleanup();

        if (mSession != null) {
            // Unsubscribes the subscriber last reported by AVSubscriberEvent.Connected, if any.
            if (mSubscriber != null) {
                mSession.unsubscribe(mSubscriber);
            }
            // The connection listener is detached before disconnecting.
            mSession.setConnectionListener(null);
            // Disconnect can throw an exception, we want to swallow it cleanly
            try {
                // An exception from disconnect is only passed to log, so the session field is
                // still cleared afterwards.
                mSession.disconnect();
            } catch (Exception e) {
                ((b) log).b(5, "Unable to cleanly disconnect AV session", new Object[]{e});
            }
            mSession = null;
        }
    }
}
