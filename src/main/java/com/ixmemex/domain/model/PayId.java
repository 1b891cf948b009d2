package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A 7-Eleven payment reference the backend made: the cashier scans it and takes the amount. Valid
 * until {@code expiresAt}.
 */
public class PayId implements Parcelable {

    public String id;
    /** The number the barcode carries. */
    public String reference;
    public String amount;
    public String fee;
    /** What reaches the wallet. */
    public String total;
    /** When the reference stops being valid, ISO-8601. */
    public String expiresAt;
    /** "pending" until the cashier takes the payment, then "paid"; "expired" past its time. */
    public String status;

    public PayId() {
    }

    protected PayId(Parcel in) {
        id = in.readString();
        reference = in.readString();
        amount = in.readString();
        fee = in.readString();
        total = in.readString();
        expiresAt = in.readString();
        status = in.readString();
    }

    public static final Creator<PayId> CREATOR = new Creator<PayId>() {
        @Override
        public PayId createFromParcel(Parcel in) {
            return new PayId(in);
        }

        @Override
        public PayId[] newArray(int size) {
            return new PayId[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(reference);
        dest.writeString(amount);
        dest.writeString(fee);
        dest.writeString(total);
        dest.writeString(expiresAt);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
