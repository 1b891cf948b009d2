package com.ixmemex.domain.model;

import android.os.Parcelable;

/**
 * The fee a transaction was charged, under the label the backend gives it ("Convenience fee").
 */
public abstract class Fee implements Parcelable {

    public static Fee create(String label, Amount amount) {
        return new AutoValue_Fee(label, amount);
    }

    /** The fee's sum as the screens show it. */
    public abstract String toDisplayString();
}
