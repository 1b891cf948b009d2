package com.opentok.android;

/** Stand-in for OpenTok's stream: a publisher's audio/video in a session. */
public class Stream {

    public enum StreamVideoType { StreamVideoTypeCamera, StreamVideoTypeScreen }

    private final String streamId;
    private final String name;
    private final Connection connection;
    final PublisherKit publisher;
    private final int videoWidth;
    private final int videoHeight;

    Stream(String streamId, String name, Connection connection, PublisherKit publisher, int width, int height) {
        this.streamId = streamId;
        this.name = name;
        this.connection = connection;
        this.publisher = publisher;
        this.videoWidth = width;
        this.videoHeight = height;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public Connection getConnection() {
        return connection;
    }

    /** The publisher whose video this stream carries (the stand-in's way to what a subscriber receives). */
    public PublisherKit getPublisher() {
        return publisher;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }
}
