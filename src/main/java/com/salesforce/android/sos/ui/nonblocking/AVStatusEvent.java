/*
 * Immutable event pairing a media kind, audio or video, with an on or off flag; AgentController
 * posts it on its UX bus.
 */
package com.salesforce.android.sos.ui.nonblocking;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Responsible for informing other components of the current state of AV outputs.
 */
public class AVStatusEvent {
    @IntDef({MEDIA_AUDIO, MEDIA_VIDEO})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Media {}
    public static final int MEDIA_AUDIO = 0;
    public static final int MEDIA_VIDEO = 1;

    public final int mMedia;
    public final boolean mEnabled;

    public AVStatusEvent(@Media int media, boolean enabled) {
        mMedia = media;
        mEnabled = enabled;
    }

    @Media
    public int getMedia() {
        return mMedia;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
