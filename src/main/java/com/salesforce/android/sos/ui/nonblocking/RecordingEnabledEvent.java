/*
 * Immutable event whose single flag tells subscribers whether recording is enabled.
 */
package com.salesforce.android.sos.ui.nonblocking;

public class RecordingEnabledEvent {

    public RecordingEnabledEvent(boolean id) {
        mEnabled = id;
    }

    public final boolean mEnabled;

    public boolean isEnabled() {
        return mEnabled;
    }
}
