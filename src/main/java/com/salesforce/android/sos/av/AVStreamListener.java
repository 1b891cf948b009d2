package com.salesforce.android.sos.av;

import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.provider.AVStream;

import n.a.a.c;

/**
 * Maps each AVSession stream callback one-to-one onto an AVStreamEvent subtype and passes it to
 * mBus.e. Nothing is filtered or deduplicated here.
 */
public class AVStreamListener implements AVSession.StreamListener {

    public final c mBus;

    public AVStreamListener(c bus) {
        mBus = bus;
    }

    @Override
    public void onStreamHasAudioChanged(AVSession session, AVStream stream, boolean audioPresent) {
        mBus.e(new AVStreamEvent.AudioState(session, stream, audioPresent));
    }

    @Override
    public void onStreamHasVideoChanged(AVSession session, AVStream stream, boolean videoPresent) {
        mBus.e(new AVStreamEvent.VideoState(session, stream, videoPresent));
    }

    @Override
    public void onStreamVideoDimensionsChanged(AVSession session, AVStream stream, int width, int height) {
        mBus.e(new AVStreamEvent.VideoSize(session, stream, width, height));
    }

}
