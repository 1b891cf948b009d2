package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The recipient a scanned QR code names: the number money goes to, and the amount when the code
 * asks for one.
 */
public class QRRecipient implements Parcelable {

    public String mobileNumber;
    public String name;
    public String amount;

    public QRRecipient() {
    }

    protected QRRecipient(Parcel in) {
        mobileNumber = in.readString();
        name = in.readString();
        amount = in.readString();
    }

    public static final Creator<QRRecipient> CREATOR = new Creator<QRRecipient>() {
        @Override
        public QRRecipient createFromParcel(Parcel in) {
            return new QRRecipient(in);
        }

        @Override
        public QRRecipient[] newArray(int size) {
            return new QRRecipient[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobileNumber);
        dest.writeString(name);
        dest.writeString(amount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
