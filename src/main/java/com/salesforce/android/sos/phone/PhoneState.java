package com.salesforce.android.sos.phone;

/**
 * Provides access to the state of the device's phone.
 */
public interface PhoneState {
    boolean isOnCall();
}
