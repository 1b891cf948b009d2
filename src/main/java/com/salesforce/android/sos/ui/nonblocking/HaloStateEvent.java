/*
 * Immutable event carrying a halo class, an integer state and a transition status that says
 * whether the change to that state has been INITIATED or COMPLETED.
 */
package com.salesforce.android.sos.ui.nonblocking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HaloStateEvent {

    /**
     * SOURCE retention keeps this marker only for compile-time checks on which ints count as
     * transition statuses; nothing can read it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TransitionStatus {}

    public static final int INITIATED = 0;
    public static final int COMPLETED = 1;

    public final Class mHaloClass;
    public final int mState;
    public final int mTransitionStatus;

    public HaloStateEvent(Class haloClass, int state, int transitionStatus) {
        mHaloClass = haloClass;
        mState = state;
        mTransitionStatus = transitionStatus;
    }

    public Class getHaloClass() {
        return mHaloClass;
    }

    public int getState() {
        return mState;
    }

    public int getTransitionStatus() {
        return mTransitionStatus;
    }
}
