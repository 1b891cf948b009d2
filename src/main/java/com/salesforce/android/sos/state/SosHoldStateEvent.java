/*
 * Immutable value that pairs a hold state with the one it replaced, with equality, hashing and
 * text built field by field. equals and hashCode both treat null fields as ordinary values, so two
 * events holding the same pair compare equal and hash alike.
 */
package com.salesforce.android.sos.state;

import com.salesforce.android.sos.api.SosHoldState;

public class SosHoldStateEvent {
    public final SosHoldState mHoldState;
    public final SosHoldState mPreviousHoldState;

    public SosHoldStateEvent(SosHoldState mHoldState, SosHoldState mPreviousHoldState) {
        this.mHoldState = mHoldState;
        this.mPreviousHoldState = mPreviousHoldState;
    }

    /**
     * Keeps equals symmetric with subclasses: a subclass that overrides this to reject a plain
     * SosHoldStateEvent makes equals return false in both directions.
     */
    public boolean canEqual(Object o) {
        return o instanceof SosHoldStateEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SosHoldStateEvent)) {
            return false;
        }
        SosHoldStateEvent other = (SosHoldStateEvent) o;
        if (!other.canEqual(this)) {
            return false;
        }
        SosHoldState holdState = getHoldState();
        SosHoldState otherHoldState = other.getHoldState();
        if (holdState == null ? otherHoldState != null : !holdState.equals(otherHoldState)) {
            return false;
        }
        SosHoldState previousHoldState = getPreviousHoldState();
        SosHoldState otherPreviousHoldState = other.getPreviousHoldState();
        if (previousHoldState == null ? otherPreviousHoldState != null : !previousHoldState.equals(otherPreviousHoldState)) {
            return false;
        }
        return true;
    }

    public SosHoldState getHoldState() {
        return mHoldState;
    }

    public SosHoldState getPreviousHoldState() {
        return mPreviousHoldState;
    }

    @Override
    public int hashCode() {
        SosHoldState holdState = getHoldState();
        // Uses 59 as the multiplier and 43 for a null field; with both fields null the hash is (43
        // + 59) * 59 + 43 = 6061.
        int result = (holdState == null ? 43 : holdState.hashCode()) + 59;
        SosHoldState previousHoldState = getPreviousHoldState();
        return result * 59 + (previousHoldState != null ? previousHoldState.hashCode() : 43);
    }

    @Override
    public String toString() {
        return "SosHoldStateEvent(mHoldState=" + getHoldState() + ", mPreviousHoldState="
                + getPreviousHoldState() + ")";
    }
}
