/*
 * Wraps an OpenTok Session as an AVSession. Calls that take AV objects unwrap them by casting to
 * the OT classes and passing on the SDK object. Listener setters and getConnection go through the
 * OTProvider caches, so the SDK sees one adapter per AV listener and callers see one wrapper per
 * SDK object.
 */
package com.salesforce.android.sos.provider.opentok;

import androidx.annotation.NonNull;

import com.opentok.android.Session;
import com.salesforce.android.sos.provider.AVConnection;
import com.salesforce.android.sos.provider.AVPublisher;
import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.provider.AVSubscriber;

public class OTSession implements AVSession {
    @NonNull
    public final OTProvider mProvider;

    @NonNull
    public final Session mSession;

    public OTSession(@NonNull Session session, @NonNull OTProvider provider) {
        if (session == null) {
            throw new NullPointerException("mSession");
        }
        if (provider == null) {
            throw new NullPointerException("mProvider");
        }
        mSession = session;
        mProvider = provider;
    }

    @Override
    public AVConnection getConnection() {
        // Returns the cached OTConnection for this session's connection, or null whenever the SDK
        // reports none.
        return mProvider.wrapper(mSession.getConnection());
    }

    @Override
    public void pause() {
        // The AV pause and resume map to the SDK's onPause and onResume.
        mSession.onPause();
    }

    @Override
    public void publish(AVPublisher publisher) {
        // Publisher, subscriber and connection arguments must be the OT wrapper classes; other
        // implementations throw ClassCastException at these casts.
        mSession.publish(((OTPublisher) publisher).getPublisherKit());
    }

    @Override
    public void resume() {
        mSession.onResume();
    }

    @Override
    public void sendSignal(String type, String data) {
        mSession.sendSignal(type, data);
    }

    @Override
    public void sendSignal(String type, String data, AVConnection AVConnection) {
        mSession.sendSignal(type, data, ((OTConnection) AVConnection).getConnection());
    }

    @Override
    public void setSessionListener(AVSession.SessionListener listener) {
        mSession.setSessionListener(mProvider.wrapper(listener));
    }

    @Override
    public void setSignalListener(SignalListener listener) {
        mSession.setSignalListener(mProvider.wrapper(listener));
    }

    @Override
    public void setStreamListener(StreamListener listener) {
        // The AV stream listener is installed as the SDK's stream properties listener. Stream
        // arrival and drop events come through the session listener instead.
        mSession.setStreamPropertiesListener(mProvider.wrapper(listener));
    }

    @Override
    public void setConnectionListener(ConnectionListener listener) {
        mSession.setConnectionListener(mProvider.wrapper(listener));
    }

    @Override
    public void setReconnectionListener(ReconnectionListener listener) {
        mSession.setReconnectionListener(mProvider.wrapper(listener));
    }

    @Override
    public void subscribe(AVSubscriber subscriber) {
        mSession.subscribe(((OTSubscriber) subscriber).getSubscriberKit());
    }

    @Override
    public void unpublish(AVPublisher publisher) {
        mSession.unpublish(((OTPublisher) publisher).getPublisherKit());
    }

    @Override
    public void unsubscribe(AVSubscriber subscriber) {
        mSession.unsubscribe(((OTSubscriber) subscriber).getSubscriberKit());
    }

    @Override
    public void connect(String token) {
        mSession.connect(token);
    }

    @Override
    public void disconnect() {
        mSession.disconnect();
    }

    @Override
    public String getSessionReference() {
        // The session reference is whatever the SDK's reportIssue returns.
        return mSession.reportIssue();
    }
}
