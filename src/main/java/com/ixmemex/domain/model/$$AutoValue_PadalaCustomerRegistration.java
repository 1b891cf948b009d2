/*
 * Holds the seven values of a Padala customer registration in final package-visible fields, each
 * set once by the constructor. It declares no accessors of its own, so code in the package reads
 * the fields directly.
 */
package com.ixmemex.domain.model;

import androidx.annotation.Nullable;

/**
 * Value holder of {@link PadalaCustomerRegistration}: the fields that the parcelable subclass writes.
 */
abstract class $$AutoValue_PadalaCustomerRegistration extends PadalaCustomerRegistration {

    final String customerId;
    final String mobileNumber;
    final String birthDate;
    final String firstName;
    final String lastName;
    final String middleName;
    final Amount amount;

    $$AutoValue_PadalaCustomerRegistration(
            String customerId,
            String mobileNumber,
            String birthDate,
            String firstName,
            String lastName,
            @Nullable String middleName,
            @Nullable Amount amount) {
        this.customerId = customerId;
        this.mobileNumber = mobileNumber;
        this.birthDate = birthDate;
        this.firstName = firstName;
        this.lastName = lastName;
        // Only middleName and amount are marked @Nullable, but the constructor checks none of the
        // seven, so a null in any of them is stored as given.
        this.middleName = middleName;
        this.amount = amount;
    }
}
