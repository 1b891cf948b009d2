package com.salesforce.android.sos.provider;

import com.opentok.android.OpentokError;

/**
 * Represents the authenticated connection to a remote live-chat service.
 */
public interface AVSession {

    /**
     * Connects to the remote service supplied in the token.
     *
     * @param sessionToken supplied session token.
     */
    void connect(String sessionToken);

    /**
     * Disconnects from the remote service.
     */
    void disconnect();

    /**
     * @return a reference from the AV service provider that can be used for logging
     */
    String getSessionReference();

    /**
     * Adds the stream to the list of {@link AVStream} that belong to this session.
     */
    void publish(AVPublisher publisher);

    /**
     * Removes the stream from the list of {@link AVStream} that belong to this session.
     */
    void unpublish(AVPublisher publisher);

    /**
     * Instructs this session to start receiving streams
     */
    void subscribe(AVSubscriber subscriber);

    /**
     * Instructs this session to stop receiving streams
     */
    void unsubscribe(AVSubscriber subscriber);

    /**
     * Sends a signal to all remote connections within this session
     */
    void sendSignal(String signal, String data);

    /**
     * Sends a signal to a specific remote connection within this session
     *
     * @param connection the remote connection within this session
     */
    void sendSignal(String signal, String data, AVConnection connection);

    void setStreamListener(StreamListener streamListener);
    void setSessionListener(SessionListener sessionListener);
    void setSignalListener(SignalListener signalListener);
    void setConnectionListener(ConnectionListener connectionListener);
    void setReconnectionListener(ReconnectionListener reconnectionListener);

    /**
     * Registers to listen for changes to the audio, video and video dimensions of streams in this session
     */
    interface StreamListener {
        void onStreamHasAudioChanged(AVSession session, AVStream stream, boolean hasAudio);

        void onStreamHasVideoChanged(AVSession session, AVStream stream, boolean hasVideo);

        void onStreamVideoDimensionsChanged(AVSession session, AVStream stream, int width, int height);
    }

    /**
     * Registers to listen for this session notifying clients of success or failure, and of remote streams
     * connecting to and disconnecting from this session.
     */
    interface SessionListener {
        /**
         * Notifies listeners that we where able to successfully connect to a session
         */
        void onConnected(AVSession session);

        /**
         * Notifies listeners that we disconnected from a session
         */
        void onDisconnected(AVSession session);

        /**
         * Notifies listeners that the session we tried to connect to encountered an error
         */
        void onError(AVSession session, OpentokError opentokError);

        /**
         * Notifies listener that a stream disconnected from this session
         */
        void onStreamDropped(AVSession session, AVStream stream);

        /**
         * Notifies listener that a stream connected to this session
         */
        void onStreamReceived(AVSession session, AVStream stream);
    }

    /**
     * Registers to listen for signals being sent to and from remote connections within this session
     */
    interface SignalListener {
        /**
         * Notifies listeners that a signal was received from a remote connection
         */
        void onSignalReceived(AVSession session, String signal, String data, AVConnection connection);
    }

    /**
     * Registers to listen for remote connections joining and leaving this session
     */
    interface ConnectionListener {
        /**
         * Notifies listeners that a new remote connection has joined the session
         */
        void onConnectionCreated(AVSession session, AVConnection connection);

        /**
         * Notifies listeners that a remote connection has left the session
         */
        void onConnectionDestroyed(AVSession session, AVConnection connection);
    }

    interface ReconnectionListener {
        /**
         * Notifies listeners that network connectivity with the related session has been lost
         */
        void onReconnecting(AVSession session);

        /**
         * Notifies listeners that network connectivity with the related session has been restored
         */
        void onReconnected(AVSession session);
    }

    /**
     * Pause the session
     */
    void pause();

    /**
     * Resume the session
     */
    void resume();

    AVConnection getConnection();
}
