/*
 * Immutable event carrying whether the user accepted, read through isAccepted().
 */
package com.salesforce.android.sos.ui.nonblocking;

public class UserResponseEvent {

    public UserResponseEvent(boolean accepted) {
        mAccepted = accepted;
    }

    public final boolean mAccepted;

    public boolean isAccepted() {
        return mAccepted;
    }
}
