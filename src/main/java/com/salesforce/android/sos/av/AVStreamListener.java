/*
 * Turns each stream callback from an AV session into an AVStreamEvent posted on the shared
 * EventBus. Bus subscribers then see audio, video and dimension changes without holding a session
 * listener themselves. The bus comes in through the constructor and stays fixed for the listener's
 * life.
 */
package com.salesforce.android.sos.av;

import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.provider.AVStream;

import de.greenrobot.event.EventBus;

public class AVStreamListener implements AVSession.StreamListener {

    public final EventBus mBus;

    public AVStreamListener(EventBus bus) {
        mBus = bus;
    }

    @Override
    public void onStreamHasAudioChanged(AVSession session, AVStream stream, boolean audioPresent) {
        mBus.post(new AVStreamEvent.AudioState(session, stream, audioPresent));
    }

    @Override
    public void onStreamHasVideoChanged(AVSession session, AVStream stream, boolean videoPresent) {
        mBus.post(new AVStreamEvent.VideoState(session, stream, videoPresent));
    }

    @Override
    public void onStreamVideoDimensionsChanged(AVSession session, AVStream stream, int width, int height) {
        mBus.post(new AVStreamEvent.VideoSize(session, stream, width, height));
    }

}
