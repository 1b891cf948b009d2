/*
 * Immutable event whose single flag tells subscribers whether a masked field is currently exposed.
 */
package com.salesforce.android.sos.ui.nonblocking;

public class MaskedFieldExposedEvent {

    public MaskedFieldExposedEvent(boolean id) {
        mExposed = id;
    }

    public final boolean mExposed;

    public boolean isExposed() {
        return mExposed;
    }
}
