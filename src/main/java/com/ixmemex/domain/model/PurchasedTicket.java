package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A travel ticket the user bought, which the travel screens show.
 */
public class PurchasedTicket implements Parcelable {

    public PurchasedTicket() {
    }

    protected PurchasedTicket(Parcel in) {
    }

    public static final Creator<PurchasedTicket> CREATOR = new Creator<PurchasedTicket>() {
        @Override
        public PurchasedTicket createFromParcel(Parcel in) {
            return new PurchasedTicket(in);
        }

        @Override
        public PurchasedTicket[] newArray(int size) {
            return new PurchasedTicket[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
