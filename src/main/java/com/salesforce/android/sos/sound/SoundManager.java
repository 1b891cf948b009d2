/*
 * Plays the connected sound when the session lifecycle reaches a paused or connected state from an
 * earlier one. setup registers this object on the event bus and prepares the player, but only when
 * sounds are enabled in the configuration. teardown checks the same flag before releasing the
 * player and unregistering. The bus, player and configuration are set by field injection and must
 * be present before setup runs.
 */
package com.salesforce.android.sos.sound;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;

import de.greenrobot.event.EventBus;

public class SoundManager implements Component {

    public EventBus mBus;
    public SoundPlayer mSoundPlayer;
    public SosConfiguration mConfiguration;

    @Override
    public void setup() {
        // Setup only if enabled
        if (!mConfiguration.isPlaySoundsEnabled()) {
            // Play sounds disabled, no-op
            return;
        }

        mBus.register(this);
        mSoundPlayer.setup();
    }

    @Override
    public void teardown() {
        // Teardown only if enabled
        if (!mConfiguration.isPlaySoundsEnabled()) {
            // Play sounds disabled, no-op
            return;
        }

        mSoundPlayer.teardown();
        mBus.unregister(this);
    }

    /**
     * Once this object is registered, EventBus delivers each NewState event here, matched by
     * parameter type. States other than PAUSED and CONNECTED play nothing.
     */
    public void onEvent(LifecycleEvent.NewState event) {
        if (mSoundPlayer.isPlaying()) {
            // Don't interrupt a sound that is already playing
            return;
        }

        final LifecycleState state = event.getState();
        final LifecycleState oldState = event.getOldState();

        switch (state) {
            case PAUSED:
                // Plays unless the old state is after PAUSED, for example when moving into PAUSED
                // from an earlier state.
                if (!oldState.isAfter(LifecycleState.PAUSED)) {
                    mSoundPlayer.play(SoundPlayer.Sound.Connected);
                }
                break;

            case CONNECTED:
                // Plays only if the old state is before PAUSED, so a step from PAUSED to CONNECTED
                // stays silent after the sound was already given on entering PAUSED.
                if (oldState.isBefore(LifecycleState.PAUSED)) {
                    mSoundPlayer.play(SoundPlayer.Sound.Connected);
                }
                break;
        }
    }
}
