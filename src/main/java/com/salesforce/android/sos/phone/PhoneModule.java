/*
 * Exposes a PhoneListener as the PhoneState, returning the very object it receives.
 */
package com.salesforce.android.sos.phone;

public class PhoneModule {

  public PhoneState providePhoneState(PhoneListener phoneListener) {
    return phoneListener;
  }
}
