package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A merchant read from a QR code: a static code names only the merchant, a dynamic one also the
 * payment (amount included) the merchant created.
 */
public class QRMerchant implements Parcelable {

    public String id;
    public String name;
    public String paymentId;

    public QRMerchant(String id, String name, String paymentId) {
        this.id = id;
        this.name = name;
        this.paymentId = paymentId;
    }

    protected QRMerchant(Parcel in) {
        id = in.readString();
        name = in.readString();
        paymentId = in.readString();
    }

    public static final Creator<QRMerchant> CREATOR = new Creator<QRMerchant>() {
        @Override
        public QRMerchant createFromParcel(Parcel in) {
            return new QRMerchant(in);
        }

        @Override
        public QRMerchant[] newArray(int size) {
            return new QRMerchant[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(paymentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
