/*
 * Adds nothing to the verification holder it extends: its constructor passes the six values on in
 * the same order to the superclass, where the four optional ones may be null.
 */
package com.ixmemex.domain.model;

import androidx.annotation.Nullable;

/**
 * Passes the fields on to {@link $$AutoValue_PadalaCustomerVerification}.
 */
abstract class $AutoValue_PadalaCustomerVerification extends $$AutoValue_PadalaCustomerVerification {

    $AutoValue_PadalaCustomerVerification(
            String customerId,
            String verificationCode,
            @Nullable String birthDate,
            @Nullable String address,
            @Nullable String firstName,
            @Nullable String lastName) {
        super(customerId, verificationCode, birthDate, address, firstName, lastName);
    }
}
