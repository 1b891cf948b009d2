/*
 * Holds one Amount, set at construction and returned by amount(); the reference is final, but the
 * Amount object itself is not copied.
 */
package com.ixmemex.domain.model;

/**
 * Value holder of {@link AccountBalance}.
 */
public abstract class $$AutoValue_AccountBalance extends AccountBalance {

    public final Amount amount;

    $$AutoValue_AccountBalance(Amount amount) {
        this.amount = amount;
    }

    @Override
    public Amount amount() {
        return amount;
    }
}
