/*
 * Verification model with abstract customerId and verificationCode accessors; its
 * PadalaCustomerDetails getters cast this to $$AutoValue_PadalaCustomerVerification to read the
 * names, which may be null.
 */
package com.ixmemex.domain.model;

import android.os.Parcelable;

public abstract class PadalaCustomerVerification implements Parcelable, PadalaCustomerDetails {

    public abstract String customerId();

    public abstract String verificationCode();

    @Override
    public String getFirstName() {
        return (($$AutoValue_PadalaCustomerVerification) this).firstName;
    }

    @Override
    public String getLastName() {
        return (($$AutoValue_PadalaCustomerVerification) this).lastName;
    }

}
