/*
 * A final holder of an amount's value and currency. Its CREATOR rebuilds one by reading two
 * strings, evaluated left to right, so value comes first and currency second.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_Amount extends $$AutoValue_Amount {

    public AutoValue_Amount(String value, String currency) {
        super(value, currency);
    }

    public static final Parcelable.Creator<AutoValue_Amount> CREATOR = new Parcelable.Creator<AutoValue_Amount>() {
        @Override
        public AutoValue_Amount createFromParcel(Parcel in) {
            return new AutoValue_Amount(in.readString(), in.readString());
        }

        @Override
        public AutoValue_Amount[] newArray(int size) {
            return new AutoValue_Amount[size];
        }
    };
}
