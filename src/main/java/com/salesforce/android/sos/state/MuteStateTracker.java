package com.salesforce.android.sos.state;

import com.salesforce.android.sos.api.ApiEvent;
import com.salesforce.android.sos.api.SosHoldState;
import com.salesforce.android.sos.av.AVStreamEvent;
import com.salesforce.android.sos.component.Component;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public class MuteStateTracker implements Component {

    @Inject public EventBus mBus;

    // Default values, neither is muted to start.
    public boolean mIsLocalMuted = false;
    public boolean mIsAgentMuted = false;

    @Override
    public void setup() {
        mBus.register(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    /**
     * @return True if the agent is muted, and false otherwise.
     */
    public boolean isAgentMuted() {
        return mIsAgentMuted;
    }

    /**
     * @return True if the local client is muted, and false otherwise.
     */
    public boolean isLocalMuted() {
        return mIsLocalMuted;
    }

    public void onEvent(AVStreamEvent.AudioState event) {
        if (!event.getStream().getName().equals("agentVideo")) {
            // Only the agent video stream matters here
            return;
        }

        boolean isAgentMuted = !event.isAudioPresent();
        if (mIsAgentMuted == isAgentMuted) {
            return;
        }
        mIsAgentMuted = isAgentMuted;
        mBus.post(new MuteStateEvent.AgentAudio(isAgentMuted));
    }

    public void onEvent(SosHoldStateEvent event) {
        // Unmute the local client when a user hold ends or when leaving a hold by both sides.
        if ((event.getHoldState() == SosHoldState.NoHold && event.getPreviousHoldState() == SosHoldState.HoldUser) ||
            event.getPreviousHoldState() == SosHoldState.HoldBoth) {
            setLocalMuted(false);
        }
    }

    // The UI toggled the local audio.
    public void onEvent(ApiEvent.AudioToggled event) {
        setLocalMuted(!event.isAudioEnabled());
    }

    private void setLocalMuted(boolean isLocalMuted) {
        if (mIsLocalMuted != isLocalMuted) {
            mIsLocalMuted = isLocalMuted;
            mBus.post(new MuteStateEvent.LocalAudio(isLocalMuted));
        }
    }
}
