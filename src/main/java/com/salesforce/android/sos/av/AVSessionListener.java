package com.salesforce.android.sos.av;

import com.opentok.android.OpentokError;
import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.provider.AVStream;

import n.a.a.c;

/**
 * Turns each session callback into the matching AVSessionEvent passed to mBus; AVSessionManager
 * drops its session reference on a Disconnected for the same session.
 */
public class AVSessionListener implements AVSession.SessionListener {

    public final c mBus;

    public AVSessionListener(c bus) {
        mBus = bus;
    }

    @Override
    public void onConnected(AVSession session) {
        // Our session is now ready
        mBus.e(new AVSessionEvent.Connected(session));
    }

    @Override
    public void onDisconnected(AVSession session) {
        // Our session is gone
        mBus.e(new AVSessionEvent.Disconnected(session));
    }

    @Override
    public void onStreamReceived(AVSession session, AVStream stream) {
        // We've received a stream
        mBus.e(new AVSessionEvent.StreamReceived(session, stream));
    }

    @Override
    public void onStreamDropped(AVSession session, AVStream stream) {
        // We've lost a stream
        mBus.e(new AVSessionEvent.StreamDropped(session, stream));
    }

    @Override
    public void onError(AVSession session, OpentokError error) {
        // Our session encountered an error
        mBus.e(new AVSessionEvent.Error(session, error));
    }
}
