package com.ixmemex.domain.model;

import android.os.Parcelable;

/**
 * A padala customer: id, names; {@link AutoValue_PadalaCustomer} holds and parcels them.
 */
public abstract class PadalaCustomer implements Parcelable {

    public abstract String id();

    public abstract String firstName();

    public abstract String middleName();

    public abstract String lastName();

}
