/*
 * Bus events that report a mute flag. They come in two kinds, AgentAudio and LocalAudio, which
 * differ only by type. Equality and hashing look only at the flag, and neither kind overrides
 * canEqual, so an AgentAudio and a LocalAudio with the same value compare equal.
 */
package com.salesforce.android.sos.state;

public abstract class MuteStateEvent {

    public final boolean mIsMuted;

    public MuteStateEvent(boolean isMuted) {
        mIsMuted = isMuted;
    }

    public boolean canEqual(Object other) {
        return other instanceof MuteStateEvent;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MuteStateEvent)) {
            return false;
        }
        MuteStateEvent event = (MuteStateEvent) other;
        if (!event.canEqual(this)) {
            return false;
        }
        return isMuted() == event.isMuted();
    }

    @Override
    public int hashCode() {
        // Gives 138 when muted and 156 when not.
        return 59 + (isMuted() ? 79 : 97);
    }

    public boolean isMuted() {
        return mIsMuted;
    }

    @Override
    public String toString() {
        return "MuteStateEvent(mIsMuted=" + isMuted() + ")";
    }

    public static class AgentAudio extends MuteStateEvent {
        public AgentAudio(boolean isMuted) {
            super(isMuted);
        }
    }

    public static class LocalAudio extends MuteStateEvent {
        public LocalAudio(boolean isMuted) {
            super(isMuted);
        }
    }
}
