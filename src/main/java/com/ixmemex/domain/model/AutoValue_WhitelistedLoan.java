/*
 * Product key with a maximum Amount, parcelled as one string followed by the amount as a nested
 * parcelable.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_WhitelistedLoan extends $$AutoValue_WhitelistedLoan {

    public AutoValue_WhitelistedLoan(String productKey, Amount maxAmount) {
        super(productKey, maxAmount);
    }

    public static final Parcelable.Creator<AutoValue_WhitelistedLoan> CREATOR
            = new Parcelable.Creator<AutoValue_WhitelistedLoan>() {
        @Override
        public AutoValue_WhitelistedLoan createFromParcel(Parcel in) {
            // Amount's class loader lets readParcelable find the Amount class. The string is read
            // before the amount because arguments are evaluated left to right.
            return new AutoValue_WhitelistedLoan(in.readString(), in.readParcelable(Amount.class.getClassLoader()));
        }

        @Override
        public AutoValue_WhitelistedLoan[] newArray(int size) {
            return new AutoValue_WhitelistedLoan[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productKey);
        // A null maxAmount is written as a null parcelable and reads back as null.
        dest.writeParcelable(maxAmount, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
