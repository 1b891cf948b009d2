package com.salesforce.android.sos.av;

/**
 * The agent's audio level, for {@link com.salesforce.android.sos.api.SosAVListener#onAudioLevel}.
 */
public class AVAudioLevelEvent {

    public final float mAudioLevel;

    public AVAudioLevelEvent(float audioLevel) {
        mAudioLevel = audioLevel;
    }

    public float getAudioLevel() {
        return mAudioLevel;
    }
}
