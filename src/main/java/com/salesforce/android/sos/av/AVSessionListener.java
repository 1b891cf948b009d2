/*
 * Adapts AVSession callbacks to the event bus. Each of the five callbacks becomes the matching
 * AVSessionEvent subclass posted on the bus. AVSessionManager installs one of these on each
 * session it creates and itself listens for the Disconnected event that this class posts.
 */
package com.salesforce.android.sos.av;

import com.opentok.android.OpentokError;
import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.provider.AVStream;

import de.greenrobot.event.EventBus;

public class AVSessionListener implements AVSession.SessionListener {

    /**
     * Given in the constructor and final, so a listener always posts to the bus of the manager
     * that created it.
     */
    public final EventBus mBus;

    public AVSessionListener(EventBus bus) {
        mBus = bus;
    }

    @Override
    public void onConnected(AVSession session) {
        // Our session is now ready
        mBus.post(new AVSessionEvent.Connected(session));
    }

    @Override
    public void onDisconnected(AVSession session) {
        // Our session is gone
        mBus.post(new AVSessionEvent.Disconnected(session));
    }

    @Override
    public void onStreamReceived(AVSession session, AVStream stream) {
        // We've received a stream
        mBus.post(new AVSessionEvent.StreamReceived(session, stream));
    }

    @Override
    public void onStreamDropped(AVSession session, AVStream stream) {
        // We've lost a stream
        mBus.post(new AVSessionEvent.StreamDropped(session, stream));
    }

    /**
     * The Error event posted here is a FatalSessionErrorEvent.
     */
    @Override
    public void onError(AVSession session, OpentokError error) {
        // Our session encountered an error
        mBus.post(new AVSessionEvent.Error(session, error));
    }
}
