/*
 * Adds nothing to the registration holder it extends: the constructor hands all seven values, in
 * the same order and with the same nullable markings, to the superclass constructor.
 */
package com.ixmemex.domain.model;

import androidx.annotation.Nullable;

/**
 * Passes the fields on to {@link $$AutoValue_PadalaCustomerRegistration}.
 */
abstract class $AutoValue_PadalaCustomerRegistration extends $$AutoValue_PadalaCustomerRegistration {

    $AutoValue_PadalaCustomerRegistration(
            String customerId,
            String mobileNumber,
            String birthDate,
            String firstName,
            String lastName,
            @Nullable String middleName,
            @Nullable Amount amount) {
        super(customerId, mobileNumber, birthDate, firstName, lastName, middleName, amount);
    }
}
