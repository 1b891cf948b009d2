package com.salesforce.android.sos.api;

/**
 * On a session participant put on Hold.
 */
public interface SosHoldListener {

    /**
     * On hold state changed.
     *
     * @param oldState old hold state
     * @param newState new hold state
     */
    void onHoldStateChanged(SosHoldState oldState, SosHoldState newState);
}
