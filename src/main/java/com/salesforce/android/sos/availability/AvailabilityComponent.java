/*
 * Exposes the AvailabilityPoller that a Dagger component builds and wires.
 */
package com.salesforce.android.sos.availability;

public interface AvailabilityComponent {

    AvailabilityPoller getPoller();

}
