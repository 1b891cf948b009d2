/*
 * Implements the AV provider on top of the OpenTok SDK. Factory methods build SDK objects and
 * return the matching OT wrapper, and the overloaded wrapper methods turn SDK objects and AV
 * listeners into wrappers. Each wrapper kind has its own HashMap keyed by the wrapped object, so
 * repeated lookups with an equal key return one wrapper instance. Wrappers hold this provider and
 * call back into these wrapper methods whenever the SDK hands them a session, stream, connection
 * or publisher. That is how SDK callbacks reach AV code as the same objects the app already holds.
 * Capturers, capture settings and renderers are built fresh on each call and are not cached.
 */
package com.salesforce.android.sos.provider.opentok;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.opentok.android.Connection;
import com.opentok.android.Publisher;
import com.opentok.android.PublisherKit;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;
import com.salesforce.android.sos.provider.AVCapturer;
import com.salesforce.android.sos.provider.AVProvider;
import com.salesforce.android.sos.provider.AVPublisher;
import com.salesforce.android.sos.provider.AVRenderer;
import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.provider.AVStream;
import com.salesforce.android.sos.provider.AVSubscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * All OpenTok SDK objects are wrapped in the respective AV types to shield
 * the rest of the code-base. Each wrapper is cached, so the same OpenTok object
 * always maps to the same wrapper instance.
 */
public class OTProvider implements AVProvider {

    /**
     * Every cache is keyed through the key's equals and hashCode. No method in this class removes
     * an entry, so a wrapper stays mapped for as long as this provider keeps the map.
     */
    @NonNull
    public final Map<Connection, OTConnection> mConnections = new HashMap<>();
    /**
     * Listener maps are keyed by the caller's AV listener. Installing the same AV listener twice
     * therefore hands the SDK the same adapter both times rather than a new one.
     */
    @NonNull
    public final Map<AVSession.ConnectionListener, OTConnectionListener> mConnectionListeners = new HashMap<>();
    @NonNull
    public final Map<AVSession.ReconnectionListener, OTReconnectionListener> mReconnectionListeners = new HashMap<>();

    @NonNull
    public final Map<PublisherKit, OTPublisher> mPublishers = new HashMap<>();
    @NonNull
    public final Map<AVPublisher.PublisherListener, OTPublisherListener> mPublisherListeners = new HashMap<>();

    @NonNull
    public final Map<Session, OTSession> mSessions = new HashMap<>();
    @NonNull
    public final Map<AVSession.SessionListener, OTSessionListener> mSessionListeners = new HashMap<>();
    @NonNull
    public final Map<AVSession.SignalListener, OTSignalListener> mSignalListeners = new HashMap<>();
    @NonNull
    public final Map<AVSession.StreamListener, OTStreamListener> mStreamListeners = new HashMap<>();

    /**
     * Streams are cached like sessions. A stream reported in a session callback and the one
     * returned by a publisher's getStream come out as the same OTStream whenever the SDK hands
     * over equal Stream objects.
     */
    @NonNull
    public final Map<Stream, OTStream> mStreams = new HashMap<>();

    @NonNull
    public final Map<SubscriberKit, OTSubscriber> mSubscribers = new HashMap<>();
    @NonNull
    public final Map<AVSubscriber.SubscriberListener, OTSubscriberListener> mSubscriberListeners = new HashMap<>();
    @NonNull
    public final Map<AVSubscriber.AudioLevelListener, OTAudioLevelListener> mAudioLevelListeners = new HashMap<>();
    @NonNull
    public final Map<AVSubscriber.AudioStatsListener, OTAudioStatsListener> mAudioStatsListeners = new HashMap<>();
    @NonNull
    public final Map<AVSubscriber.VideoStatsListener, OTVideoStatsListener> mVideoStatsListeners = new HashMap<>();
    @NonNull
    public final Map<AVSubscriber.VideoListener, OTVideoListener>  mVideoListeners = new HashMap<>();

    @NonNull
    @Override
    public OTCapturer capturer(@NonNull AVCapturer.CaptureController controller) {
        // Not cached: each call builds a new capturer bound to the given controller.
        return new OTCapturer(controller);
    }

    @NonNull
    @Override
    public OTCapturer.OTCaptureSettings captureSettings() {
        return new OTCapturer.OTCaptureSettings();
    }

    @NonNull
    @Override
    public OTPublisher publisher(@NonNull Context context, @NonNull String publisherName) {
        // The SDK publisher is built first and then registered through wrapper. Later callbacks
        // that carry this PublisherKit then resolve to the returned OTPublisher.
        PublisherKit publisherKit = new Publisher(context, publisherName);
        OTPublisher publisher = wrapper(publisherKit);
        // The name is set on the wrapper as well as passed to the constructor. OTPublisher.getName
        // reads its own field, which stays null until setName runs.
        publisher.setName(publisherName);
        return publisher;
    }

    @NonNull
    @Override
    public OTRenderer renderer(@NonNull AVRenderer.RenderController controller) {
        // Like capturer, this builds a fresh renderer on each call.
        return new OTRenderer(controller);
    }

    @NonNull
    @Override
    public OTSession session(@NonNull Context context, @NonNull String apiKey, @NonNull String sessionId) {
        // The new Session is wrapped at once, so the OTSession returned here is the same one its
        // session, signal and stream listeners later receive.
        Session session = new Session(context, apiKey, sessionId);
        return wrapper(session);
    }

    @NonNull
    @Override
    public OTSubscriber subscriber(@NonNull Context context, @NonNull AVStream stream) {
        // The stream must be an OTStream; any other AVStream implementation throws
        // ClassCastException at this cast. The raw SDK stream taken from it is what the SDK
        // Subscriber is built on.
        Subscriber subscriber = new Subscriber(context, ((OTStream) stream).getOpenTokStream());
        return wrapper(subscriber);
    }

    /**
     * Every wrapper overload follows the same pattern. Null in gives null out; a key seen before
     * returns its stored wrapper; a new key gets a wrapper built, stored, then read back. Example:
     * calling wrapper(c) twice with the same Connection c builds one OTConnection and returns it
     * both times. Each overload takes a reference type, so calling wrapper with a bare null
     * literal is ambiguous and does not compile; the argument needs a typed variable or a cast.
     */
    @Nullable
    public OTConnection wrapper(@Nullable Connection connection) {
        if (connection == null) {
            return null;
        }
        // Each put stores a newly built wrapper, never null. Once the null check above has passed,
        // the get below returns a wrapper.
        if (!mConnections.containsKey(connection)) {
            mConnections.put(connection, new OTConnection(connection));
        }
        return mConnections.get(connection);
    }

    @Nullable
    public OTConnectionListener wrapper(@Nullable AVSession.ConnectionListener connectionListener) {
        if (connectionListener == null) {
            return null;
        }
        if (!mConnectionListeners.containsKey(connectionListener)) {
            mConnectionListeners.put(connectionListener, new OTConnectionListener(connectionListener, this));
        }
        return mConnectionListeners.get(connectionListener);
    }

    @Nullable
    public OTReconnectionListener wrapper(@Nullable AVSession.ReconnectionListener reconnectionListener) {
        if (reconnectionListener == null) {
            return null;
        }
        if (!mReconnectionListeners.containsKey(reconnectionListener)) {
            mReconnectionListeners.put(reconnectionListener, new OTReconnectionListener(reconnectionListener, this));
        }
        return mReconnectionListeners.get(reconnectionListener);
    }

    @Nullable
    public OTPublisher wrapper(@Nullable PublisherKit publisherKit) {
        if (publisherKit == null) {
            return null;
        }
        if (!mPublishers.containsKey(publisherKit)) {
            // This branch runs only for a PublisherKit not seen before, such as one not built
            // through publisher().
            mPublishers.put(publisherKit, new OTPublisher(publisherKit, this));
        }
        return mPublishers.get(publisherKit);
    }

    @Nullable
    public OTPublisherListener wrapper(@Nullable AVPublisher.PublisherListener publisherListener) {
        if (publisherListener == null) {
            return null;
        }
        if (!mPublisherListeners.containsKey(publisherListener)) {
            mPublisherListeners.put(publisherListener, new OTPublisherListener(publisherListener, this));
        }
        return mPublisherListeners.get(publisherListener);
    }

    @Nullable
    public OTSession wrapper(@Nullable Session session) {
        if (session == null) {
            return null;
        }
        if (!mSessions.containsKey(session)) {
            // OTSession is given this provider so its getters and listener setters can go back
            // through these same caches.
            mSessions.put(session, new OTSession(session, this));
        }
        return mSessions.get(session);
    }

    @Nullable
    public OTSessionListener wrapper(@Nullable AVSession.SessionListener sessionListener) {
        if (sessionListener == null) {
            return null;
        }
        if (!mSessionListeners.containsKey(sessionListener)) {
            mSessionListeners.put(sessionListener, new OTSessionListener(sessionListener, this));
        }
        return mSessionListeners.get(sessionListener);
    }

    @Nullable
    public OTSignalListener wrapper(@Nullable AVSession.SignalListener signalListener) {
        if (signalListener == null) {
            return null;
        }
        if (!mSignalListeners.containsKey(signalListener)) {
            mSignalListeners.put(signalListener, new OTSignalListener(signalListener, this));
        }
        return mSignalListeners.get(signalListener);
    }

    @Nullable
    public OTStreamListener wrapper(@Nullable AVSession.StreamListener streamListener) {
        if (streamListener == null) {
            return null;
        }
        if (!mStreamListeners.containsKey(streamListener)) {
            // The adapter built here is what OTSession passes to the SDK's stream properties
            // listener setter.
            mStreamListeners.put(streamListener, new OTStreamListener(streamListener, this));
        }
        return mStreamListeners.get(streamListener);
    }

    @Nullable
    public OTStream wrapper(@Nullable Stream stream) {
        if (stream == null) {
            return null;
        }
        if (!mStreams.containsKey(stream)) {
            // Unlike most wrappers, OTStream takes no provider, since it only reads values from
            // the SDK stream.
            mStreams.put(stream, new OTStream(stream));
        }
        return mStreams.get(stream);
    }

    @Nullable
    public OTSubscriber wrapper(@Nullable SubscriberKit subscriberKit) {
        if (subscriberKit == null) {
            return null;
        }
        if (!mSubscribers.containsKey(subscriberKit)) {
            // Subscribers built by subscriber() land here the first time. Later callbacks carrying
            // the same SubscriberKit map back to that OTSubscriber.
            mSubscribers.put(subscriberKit, new OTSubscriber(subscriberKit, this));
        }
        return mSubscribers.get(subscriberKit);
    }

    @Nullable
    public OTSubscriberListener wrapper(@Nullable AVSubscriber.SubscriberListener subscriberListener) {
        if (subscriberListener == null) {
            return null;
        }
        if (!mSubscriberListeners.containsKey(subscriberListener)) {
            mSubscriberListeners.put(subscriberListener, new OTSubscriberListener(subscriberListener, this));
        }
        return mSubscriberListeners.get(subscriberListener);
    }

    @Nullable
    public OTAudioLevelListener wrapper(@Nullable AVSubscriber.AudioLevelListener audioLevelListener) {
        if (audioLevelListener == null) {
            return null;
        }
        if (!mAudioLevelListeners.containsKey(audioLevelListener)) {
            mAudioLevelListeners.put(audioLevelListener, new OTAudioLevelListener(audioLevelListener, this));
        }
        return mAudioLevelListeners.get(audioLevelListener);
    }

    @Nullable
    public OTVideoStatsListener wrapper(@Nullable AVSubscriber.VideoStatsListener videoStatsListener) {
        if (videoStatsListener == null) {
            return null;
        }
        if (!mVideoStatsListeners.containsKey(videoStatsListener)) {
            mVideoStatsListeners.put(videoStatsListener, new OTVideoStatsListener(videoStatsListener, this));
        }
        return mVideoStatsListeners.get(videoStatsListener);
    }

    @Nullable
    public OTAudioStatsListener wrapper(@Nullable AVSubscriber.AudioStatsListener audioStatsListener) {
        if (audioStatsListener == null) {
            return null;
        }
        if (!mAudioStatsListeners.containsKey(audioStatsListener)) {
            mAudioStatsListeners.put(audioStatsListener, new OTAudioStatsListener(audioStatsListener, this));
        }
        return mAudioStatsListeners.get(audioStatsListener);
    }

    @Nullable
    public OTVideoListener wrapper(@Nullable AVSubscriber.VideoListener videoListener) {
        if (videoListener == null) {
            return null;
        }
        if (!mVideoListeners.containsKey(videoListener)) {
            mVideoListeners.put(videoListener, new OTVideoListener(videoListener, this));
        }
        return mVideoListeners.get(videoListener);
    }
}
