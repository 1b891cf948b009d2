/*
 * Registration model whose name and customer-id getters read fields by casting this to
 * $$AutoValue_PadalaCustomerRegistration, so any instance of another subclass fails with
 * ClassCastException; getFirstName and getLastName fulfil PadalaCustomerDetails.
 */
package com.ixmemex.domain.model;

import android.os.Parcelable;

public abstract class PadalaCustomerRegistration implements Parcelable, PadalaCustomerDetails {

    @Override
    public String getFirstName() {
        return (($$AutoValue_PadalaCustomerRegistration) this).firstName;
    }

    @Override
    public String getLastName() {
        return (($$AutoValue_PadalaCustomerRegistration) this).lastName;
    }

    /** The id the backend gave the customer on registering. */
    public String getCustomerId() {
        return (($$AutoValue_PadalaCustomerRegistration) this).customerId;
    }

}
