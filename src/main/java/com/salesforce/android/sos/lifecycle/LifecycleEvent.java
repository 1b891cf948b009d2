package com.salesforce.android.sos.lifecycle;

/**
 * Session lifecycle events posted on the bus.
 */


public class LifecycleEvent {

    /**
     * Raised for any new state, with original state attached.
     */
    public static class NewState extends LifecycleEvent {

        public final LifecycleState mState;
        public final LifecycleState mOldState;

        public NewState(LifecycleState state, LifecycleState oldState) {
            mState = state;
            mOldState = oldState;
        }

        public LifecycleState getOldState() {
            return mOldState;
        }

        public LifecycleState getState() {
            return mState;
        }
    }
}
