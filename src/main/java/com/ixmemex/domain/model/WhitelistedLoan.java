package com.ixmemex.domain.model;

import android.os.Parcelable;

/**
 * A loan the account is pre-approved for: the lending product and the most it can borrow.
 */
public abstract class WhitelistedLoan implements Parcelable {

    public abstract String productKey();

    public abstract Amount maxAmount();

    public static WhitelistedLoan create(String productKey, Amount maxAmount) {
        return new AutoValue_WhitelistedLoan(productKey, maxAmount);
    }
}
