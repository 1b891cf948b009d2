/*
 * Holds the values used to verify a Padala customer: the customer id and verification code, which
 * are not marked nullable, and the birth date, address and names, which may be null. The
 * constructor stores each value once, and only the id and code get accessors here.
 */
package com.ixmemex.domain.model;

import androidx.annotation.Nullable;

/**
 * Value holder of {@link PadalaCustomerVerification}: the fields that the parcelable subclass writes.
 */
abstract class $$AutoValue_PadalaCustomerVerification extends PadalaCustomerVerification {

    final String customerId;
    final String verificationCode;
    final String birthDate;
    final String address;
    final String firstName;
    final String lastName;

    $$AutoValue_PadalaCustomerVerification(
            String customerId,
            String verificationCode,
            @Nullable String birthDate,
            @Nullable String address,
            @Nullable String firstName,
            @Nullable String lastName) {
        this.customerId = customerId;
        this.verificationCode = verificationCode;
        this.birthDate = birthDate;
        this.address = address;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public String customerId() {
        // Returns the stored value unchanged; the four nullable values have no accessor here and
        // are read as package fields.
        return customerId;
    }

    @Override
    public String verificationCode() {
        return verificationCode;
    }
}
