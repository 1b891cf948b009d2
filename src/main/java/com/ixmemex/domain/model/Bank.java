package com.ixmemex.domain.model;

import android.os.Parcelable;

/**
 * A bank that transfers can go to, as the backend lists it: its code, short name, full name and
 * the fee it charges per transfer.
 * Made as {@link $$AutoValue_Bank}, whose fields the screens read.
 */
public abstract class Bank implements Parcelable {

    public abstract String code();

    public abstract String name();

    public abstract String fullName();

    public abstract String fee();
}
