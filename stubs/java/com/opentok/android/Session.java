package com.opentok.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import stubs.opentok.VideoService;

/**
 * Stand-in for OpenTok's session: joins a session of the in-process {@link VideoService}, publishes, subscribes
 * and signals there. Every callback comes later on the main thread, as the real SDK's do.
 */
public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public interface ConnectionListener {
        void onConnectionCreated(Session session, Connection connection);

        void onConnectionDestroyed(Session session, Connection connection);
    }

    public interface ReconnectionListener {
        void onReconnecting(Session session);

        void onReconnected(Session session);
    }

    public interface SignalListener {
        void onSignalReceived(Session session, String type, String data, Connection connection);
    }

    public interface StreamPropertiesListener {
        void onStreamHasAudioChanged(Session session, Stream stream, boolean hasAudio);

        void onStreamHasVideoChanged(Session session, Stream stream, boolean hasVideo);

        void onStreamVideoDimensionsChanged(Session session, Stream stream, int width, int height);

        void onStreamVideoTypeChanged(Session session, Stream stream, Stream.StreamVideoType videoType);
    }

    private final String apiKey;
    private final String sessionId;
    private Connection connection;
    final List<Stream> published = new ArrayList<>();
    SessionListener sessionListener;
    ConnectionListener connectionListener;
    /**
     * Nothing in this stub ever calls a ReconnectionListener or StreamPropertiesListener, so
     * reconnection and stream-property changes are never reported here, unlike the OpenTok SDK,
     * which reports them as the connection drops and returns or as a stream's audio, video or
     * dimensions change.
     */
    ReconnectionListener reconnectionListener;
    SignalListener signalListener;
    StreamPropertiesListener streamPropertiesListener;

    public Session(Context context, String apiKey, String sessionId) {
        this.apiKey = apiKey;
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    public void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    public void setReconnectionListener(ReconnectionListener listener) {
        reconnectionListener = listener;
    }

    public void setSignalListener(SignalListener listener) {
        signalListener = listener;
    }

    public void setStreamPropertiesListener(StreamPropertiesListener listener) {
        streamPropertiesListener = listener;
    }

    public void connect(final String token) {
        VideoService.later(new Runnable() {
            @Override
            public void run() {
                OpentokError refused = VideoService.admit(Session.this, apiKey, token);
                if (refused != null) {
                    if (sessionListener != null) {
                        sessionListener.onError(Session.this, refused);
                    }
                    return;
                }
                connection = new Connection(VideoService.newId("connection"));
                if (sessionListener != null) {
                    sessionListener.onConnected(Session.this);
                }
                VideoService.joined(Session.this);
            }
        });
    }

    public void disconnect() {
        VideoService.later(new Runnable() {
            @Override
            public void run() {
                if (connection == null) {
                    return;
                }
                for (Stream stream : new ArrayList<>(published)) {
                    VideoService.dropped(Session.this, stream);
                }
                published.clear();
                VideoService.left(Session.this);
                connection = null;
                if (sessionListener != null) {
                    sessionListener.onDisconnected(Session.this);
                }
            }
        });
    }

    public void publish(final PublisherKit publisher) {
        VideoService.later(new Runnable() {
            @Override
            public void run() {
                // Every stream gets a fixed 640x480 size in this stub, where the OpenTok SDK
                // reports the dimensions of the video actually being sent.
                Stream stream = new Stream(VideoService.newId("stream"), publisher.name, connection, publisher, 640, 480);
                publisher.session = Session.this;
                publisher.stream = stream;
                published.add(stream);
                if (publisher.listener != null) {
                    publisher.listener.onStreamCreated(publisher, stream);
                }
                if (publisher.capturer != null) {
                    publisher.capturer.init();
                    publisher.capturer.startCapture();
                }
                VideoService.received(Session.this, stream);
            }
        });
    }

    public void unpublish(final PublisherKit publisher) {
        VideoService.later(new Runnable() {
            @Override
            public void run() {
                publisher.ended();
            }
        });
    }

    void unpublished(Stream stream) {
        if (published.remove(stream)) {
            VideoService.dropped(this, stream);
        }
    }

    public void subscribe(final SubscriberKit subscriber) {
        VideoService.later(new Runnable() {
            @Override
            public void run() {
                subscriber.session = Session.this;
                subscriber.connected();
            }
        });
    }

    public void unsubscribe(final SubscriberKit subscriber) {
        VideoService.later(new Runnable() {
            @Override
            public void run() {
                subscriber.disconnected();
            }
        });
    }

    public void sendSignal(String type, String data) {
        sendSignal(type, data, null);
    }

    public void sendSignal(final String type, final String data, final Connection to) {
        VideoService.later(new Runnable() {
            @Override
            public void run() {
                VideoService.signal(Session.this, type, data, to);
            }
        });
    }

    /**
     * onPause and onResume do nothing in this stub, whereas in the OpenTok SDK they pause and
     * resume the video of the session's publisher and subscribers.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    /** An id the video service's support can find this session's problems under. */
    public String reportIssue() {
        // Builds the id locally from the session and connection ids and sends no report anywhere,
        // unlike the OpenTok SDK, which files the issue with its service and returns that report's
        // id.
        return sessionId + "/" + (connection == null ? "-" : connection.getConnectionId());
    }

    // The video service's calls into this session's listeners.

    public void deliverConnectionCreated(Connection other) {
        if (connectionListener != null) {
            connectionListener.onConnectionCreated(this, other);
        }
    }

    public void deliverConnectionDestroyed(Connection other) {
        if (connectionListener != null) {
            connectionListener.onConnectionDestroyed(this, other);
        }
    }

    public void deliverStreamReceived(Stream stream) {
        if (sessionListener != null) {
            sessionListener.onStreamReceived(this, stream);
        }
    }

    public void deliverStreamDropped(Stream stream) {
        if (sessionListener != null) {
            sessionListener.onStreamDropped(this, stream);
        }
    }

    public void deliverSignal(String type, String data, Connection from) {
        if (signalListener != null) {
            signalListener.onSignalReceived(this, type, data, from);
        }
    }

    public List<Stream> getPublishedStreams() {
        return new ArrayList<>(published);
    }
}
