package com.ixmemex.domain.model;

import android.os.Parcelable;

/**
 * A field that a biller asks for on payment (an account name, a return period...), with the value
 * that was paid with: {@code key} names it for the app, {@code label} for the user.
 */
public abstract class BillerDynamicField implements Parcelable {

    public static BillerDynamicField create(String key, String label, String value) {
        return new AutoValue_BillerDynamicField(key, label, value);
    }
}
