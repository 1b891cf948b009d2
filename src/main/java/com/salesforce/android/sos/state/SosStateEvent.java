/*
 * Immutable record of a public state change, posted by PublicStateTracker.changeState with the new
 * state first and the previous one second; the tracker posts only when the two differ. Equality,
 * hashing and text follow the same null-tolerant, field-by-field pattern as SosHoldStateEvent.
 */
package com.salesforce.android.sos.state;

import com.salesforce.android.sos.api.SosState;

public class SosStateEvent {
    public final SosState mState;
    public final SosState mOldState;

    /**
     * Argument order matters: the first parameter is the state now in force, and the second is the
     * one it replaced.
     */
    public SosStateEvent(SosState mState, SosState mOldState) {
        this.mState = mState;
        this.mOldState = mOldState;
    }

    public boolean canEqual(Object o) {
        return o instanceof SosStateEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SosStateEvent)) {
            return false;
        }
        SosStateEvent other = (SosStateEvent) o;
        if (!other.canEqual(this)) {
            return false;
        }
        SosState state = getState();
        SosState otherState = other.getState();
        if (state == null ? otherState != null : !state.equals(otherState)) {
            return false;
        }
        SosState oldState = getOldState();
        SosState otherOldState = other.getOldState();
        if (oldState == null ? otherOldState != null : !oldState.equals(otherOldState)) {
            return false;
        }
        return true;
    }

    public SosState getOldState() {
        return mOldState;
    }

    public SosState getState() {
        return mState;
    }

    @Override
    public int hashCode() {
        SosState state = getState();
        // The current state enters first and the old state is added after multiplying by 59, so
        // the two fields are not weighted alike.
        int result = (state == null ? 43 : state.hashCode()) + 59;
        SosState oldState = getOldState();
        return result * 59 + (oldState != null ? oldState.hashCode() : 43);
    }

    @Override
    public String toString() {
        return "SosStateEvent(mState=" + getState() + ", mOldState=" + getOldState() + ")";
    }
}
