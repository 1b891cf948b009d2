/*
 * Makes an account balance Parcelable by writing its single Amount as a nested parcelable and
 * reading it back the same way.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_AccountBalance extends $$AutoValue_AccountBalance {

    public AutoValue_AccountBalance(Amount amount) {
        super(amount);
    }

    public static final Parcelable.Creator<AutoValue_AccountBalance> CREATOR
            = new Parcelable.Creator<AutoValue_AccountBalance>() {
        @Override
        public AutoValue_AccountBalance createFromParcel(Parcel in) {
            // Amount's class loader lets the Parcel find the CREATOR for the nested Amount. This
            // read must mirror the writeParcelable call in writeToParcel.
            return new AutoValue_AccountBalance(in.readParcelable(Amount.class.getClassLoader()));
        }

        @Override
        public AutoValue_AccountBalance[] newArray(int size) {
            return new AutoValue_AccountBalance[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(amount, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
