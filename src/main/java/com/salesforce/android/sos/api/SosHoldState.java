package com.salesforce.android.sos.api;

/** Represents on hold states that a session can be in. */
public enum SosHoldState {
    /** End-user put the agent on hold. */
    HoldAgent,
    /** Agent put the end-user on hold. */
    HoldUser,
    /** Both the end-user and the agent are both on hold. */
    HoldBoth,
    /** Neither end-user nor agent are on hold (both participants are talking). */
    NoHold
}
