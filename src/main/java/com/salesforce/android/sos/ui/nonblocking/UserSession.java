/*
 * Connection states as bit codes. The 0x1000, 0x2000 and 0x4000 bits mark the starting, active and
 * ended phases, and the low bits name a sub-state within a phase, so the static tests need only
 * mask the phase bit.
 */
package com.salesforce.android.sos.ui.nonblocking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Encode user facing connection state into bits.
 */
public class UserSession {

    public static final int INACTIVE = 0;

    public static final int STARTING = 0x1000;
    public static final int STARTUP_INITIALIZING =         0x1001;
    public static final int STARTUP_TESTING_NETWORK =      0x1002;
    public static final int STARTUP_QUEUED =               0x1004;
    public static final int STARTUP_CONNECTING =           0x1008;

    public static final int ACTIVE = 0x2000;
    public static final int PAUSED = 0x2001;
    public static final int RECONNECTING = 0x2002;

    public static final int ENDED = 0x4000;


    @Retention(RetentionPolicy.SOURCE)
    public @interface ConnectionState {}

    /**
     * For example, PAUSED 0x2001 masked with 0x2000 gives 0x2000, so a paused session counts as
     * active, while STARTUP_QUEUED 0x1004 does not.
     */
    public static boolean isActive(@ConnectionState int state) {
        return (state & ACTIVE) == ACTIVE;
    }

    /**
     * Any of the STARTUP_ codes sets the 0x1000 bit and passes; INACTIVE and ENDED fail both
     * tests.
     */
    public static boolean isStarting(@ConnectionState int state) {
        return (state & STARTING) != 0;
    }
}
