package com.ixmemex.domain.model;

import android.os.Parcelable;

/**
 * The wallet balance: what the account holds, or what a transaction leaves.
 */
public abstract class AccountBalance implements Parcelable {

    public abstract Amount amount();

    public static AccountBalance create(Amount amount) {
        return new AutoValue_AccountBalance(amount);
    }
}
