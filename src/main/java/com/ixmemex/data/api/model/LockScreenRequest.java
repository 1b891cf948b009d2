/*
 * Turns the lock screen on or off; the no-argument constructor leaves enabled false.
 */
package com.ixmemex.data.api.model;

public class LockScreenRequest {
    public boolean enabled;

    public LockScreenRequest() {
    }

    public LockScreenRequest(boolean enabled) {
        this.enabled = enabled;
    }
}
