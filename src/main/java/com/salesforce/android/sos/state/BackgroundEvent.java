/*
 * Bus events that report whether the app is in the background. Each carries one flag fixed when it
 * is built: PendingEnter and Leave set it false, and Enter sets it true. Equality and hashing look
 * only at that flag, and neither subclass overrides canEqual, so a PendingEnter and a Leave
 * compare equal.
 */
package com.salesforce.android.sos.state;

public abstract class BackgroundEvent {

    public final boolean mInBackground;

    public BackgroundEvent(boolean inBackground) {
        mInBackground = inBackground;
    }

    public boolean canEqual(Object other) {
        return other instanceof BackgroundEvent;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BackgroundEvent)) {
            return false;
        }
        BackgroundEvent event = (BackgroundEvent) other;
        if (!event.canEqual(this)) {
            return false;
        }
        return isInBackground() == event.isInBackground();
    }

    @Override
    public int hashCode() {
        // Gives 138 for true and 156 for false, which fits equals comparing only the flag.
        return 59 + (isInBackground() ? 79 : 97);
    }

    public boolean isInBackground() {
        return mInBackground;
    }

    @Override
    public String toString() {
        return "BackgroundEvent(mInBackground=" + isInBackground() + ")";
    }

    public static class PendingEnter extends BackgroundEvent {
        public PendingEnter() {
            super(false);
        }
    }

    public static class Enter extends BackgroundEvent {
        public Enter() {
            super(true);
        }
    }

    public static class Leave extends BackgroundEvent {
        public Leave() {
            super(false);
        }
    }
}
