/*
 * Carries a transfer's recipient, a name and a mobile number, between Android components as a
 * Parcelable.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Who receives a transfer.
 */
public class TransferRecipient implements Parcelable {

    public String name;
    public String mobileNumber;

    /**
     * Both fields start null until the caller sets them.
     */
    public TransferRecipient() {
    }

    /**
     * Reads the name before the mobile number, the order writeToParcel writes them in; changing
     * the order on one side only would swap the two values.
     */
    protected TransferRecipient(Parcel in) {
        name = in.readString();
        mobileNumber = in.readString();
    }

    public static final Creator<TransferRecipient> CREATOR = new Creator<TransferRecipient>() {
        @Override
        public TransferRecipient createFromParcel(Parcel in) {
            return new TransferRecipient(in);
        }

        @Override
        public TransferRecipient[] newArray(int size) {
            return new TransferRecipient[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(mobileNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
