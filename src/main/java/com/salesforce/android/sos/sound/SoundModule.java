/*
 * Provides Android MediaPlayer instances, a fresh one on every call.
 */
package com.salesforce.android.sos.sound;

import android.media.MediaPlayer;

public class SoundModule {

    public MediaPlayer provideMediaPlayer() {
        return new MediaPlayer();
    }
}
