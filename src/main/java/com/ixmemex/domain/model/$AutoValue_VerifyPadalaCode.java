/*
 * Holds a Padala code together with a reference number and amount that may be null. The code is
 * the only value not marked @Nullable, and each value is stored once and returned unchanged by its
 * accessor.
 */
package com.ixmemex.domain.model;

import androidx.annotation.Nullable;

/**
 * Value holder of {@link VerifyPadalaCode}: the fields that the parcelable subclass writes.
 */
abstract class $AutoValue_VerifyPadalaCode extends VerifyPadalaCode {

    final String code;
    final String referenceNumber;
    final Amount amount;

    $AutoValue_VerifyPadalaCode(
            String code,
            @Nullable String referenceNumber,
            @Nullable Amount amount) {
        this.code = code;
        this.referenceNumber = referenceNumber;
        this.amount = amount;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public String referenceNumber() {
        return referenceNumber;
    }

    @Override
    public Amount amount() {
        return amount;
    }
}
