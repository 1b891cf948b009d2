/*
 * Holds a loan product key and the maximum Amount paired with it, set once in the constructor and
 * returned unchanged by the two accessors.
 */
package com.ixmemex.domain.model;

/**
 * Value holder of {@link WhitelistedLoan}.
 */
public abstract class $$AutoValue_WhitelistedLoan extends WhitelistedLoan {

    public final String productKey;
    public final Amount maxAmount;

    $$AutoValue_WhitelistedLoan(String productKey, Amount maxAmount) {
        this.productKey = productKey;
        this.maxAmount = maxAmount;
    }

    @Override
    public String productKey() {
        return productKey;
    }

    @Override
    public Amount maxAmount() {
        return maxAmount;
    }
}
