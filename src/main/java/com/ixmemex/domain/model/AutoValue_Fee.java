/*
 * Makes a fee Parcelable: its label is written as a string and its Amount as a nested parcelable,
 * and CREATOR reads them back in that order.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_Fee extends $$AutoValue_Fee {

    public AutoValue_Fee(String label, Amount amount) {
        super(label, amount);
    }

    public static final Parcelable.Creator<AutoValue_Fee> CREATOR = new Parcelable.Creator<AutoValue_Fee>() {
        @Override
        public AutoValue_Fee createFromParcel(Parcel in) {
            // The label must be read before the Amount, and Amount's class loader lets the Parcel
            // find the nested Amount's CREATOR.
            return new AutoValue_Fee(in.readString(), in.readParcelable(Amount.class.getClassLoader()));
        }

        @Override
        public AutoValue_Fee[] newArray(int size) {
            return new AutoValue_Fee[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeParcelable(amount, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
