/*
 * Immutable bus message carrying one flag that tells subscribers whether fields are currently
 * exposed.
 */
package com.salesforce.android.sos.mask;

public class FieldMaskingEvent {

    public final boolean mExposed;

    public FieldMaskingEvent(boolean exposed) {
        mExposed = exposed;
    }

    public boolean isExposed() {
        return mExposed;
    }
}
