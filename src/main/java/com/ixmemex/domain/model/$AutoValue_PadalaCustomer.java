/*
 * Holds a Padala customer's id and first, middle and last names in final fields set once by the
 * constructor, with one accessor per field that returns it unchanged.
 */
package com.ixmemex.domain.model;

import androidx.annotation.Nullable;

/**
 * Value holder of {@link PadalaCustomer}: the fields that the parcelable subclass writes.
 */
abstract class $AutoValue_PadalaCustomer extends PadalaCustomer {

    final String id;
    final String firstName;
    final String middleName;
    final String lastName;

    $AutoValue_PadalaCustomer(
            String id,
            String firstName,
            @Nullable String middleName,
            String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String firstName() {
        return firstName;
    }

    @Override
    public String middleName() {
        // May return null, since middleName is the only parameter marked @Nullable.
        return middleName;
    }

    @Override
    public String lastName() {
        return lastName;
    }
}
