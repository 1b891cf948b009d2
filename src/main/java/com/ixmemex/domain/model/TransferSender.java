/*
 * Carries a transfer's sender, its name and mobile number, between Android components as a
 * Parcelable.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Who sends a transfer.
 */
public class TransferSender implements Parcelable {

    public String name;
    public String mobileNumber;

    public TransferSender() {
    }

    /**
     * Both strings come back in the order writeToParcel wrote them, name then number; either may
     * be null, since a Parcel string allows it.
     */
    protected TransferSender(Parcel in) {
        name = in.readString();
        mobileNumber = in.readString();
    }

    public static final Creator<TransferSender> CREATOR = new Creator<TransferSender>() {
        @Override
        public TransferSender createFromParcel(Parcel in) {
            return new TransferSender(in);
        }

        @Override
        public TransferSender[] newArray(int size) {
            return new TransferSender[size];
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
