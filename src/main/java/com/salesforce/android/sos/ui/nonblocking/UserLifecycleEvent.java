/*
 * Immutable event reporting a move between two user connection states; it holds both the new state
 * and the one before it, each a UserSession bit code.
 */
package com.salesforce.android.sos.ui.nonblocking;

public class UserLifecycleEvent {

    public UserLifecycleEvent(@UserSession.ConnectionState int connectionState, @UserSession.ConnectionState int previousState) {
        mConnectionState = connectionState;
        mPreviousState = previousState;
    }

    public final int mConnectionState;
    public final int mPreviousState;

    public int getConnectionState() {
        return mConnectionState;
    }

    public int getPreviousState() {
        return mPreviousState;
    }
}
