package com.salesforce.android.sos.av;

import com.salesforce.android.sos.provider.AVSubscriber;

import de.greenrobot.event.EventBus;

/**
 * Passes the agent stream's audio level on to the bus.
 */
public class AVAudioLevelListener implements AVSubscriber.AudioLevelListener {

    public EventBus mBus;

    @Override
    public void onAudioLevelUpdated(AVSubscriber subscriber, float audioLevel) {
        mBus.post(new AVAudioLevelEvent(audioLevel));
    }
}
