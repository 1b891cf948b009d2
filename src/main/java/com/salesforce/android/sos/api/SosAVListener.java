package com.salesforce.android.sos.api;

/**
 * Audio and video state callbacks. The toggle methods receive the resulting state, not the
 * direction of change.
 */
public interface SosAVListener {

    /**
     * Called when the video is toggled
     *
     * @param enabled true if video is enabled
     */
    void onVideoToggled(boolean enabled);

    /**
     * Called when the local audio state changes
     *
     * @param enabled true if local audio is enabled
     */
    void onLocalAudioToggled(boolean enabled);

    /**
     * Called when the agent audio state changes
     *
     * @param enabled true if agent audio is enabled
     */
    void onAgentAudioToggled(boolean enabled);

    /**
     * Called with the audio level of the user
     *
     * @param volume the sampled volume level
     */
    void onAudioLevel(float volume);

}
