package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment to a QR merchant: before paying, the merchant and the amount; once paid, also the
 * reference and the balance left (as the backend answers them).
 */
public class MerchantPayment implements Parcelable {

    public String merchantId;
    public String merchantName;
    /** The payment a dynamic QR code (or payment id) names; null for a static code. */
    public String paymentId;
    public String amount;
    public String currency;
    public String referenceId;
    public String updatedBalance;

    public MerchantPayment() {
    }

    protected MerchantPayment(Parcel in) {
        merchantId = in.readString();
        merchantName = in.readString();
        paymentId = in.readString();
        amount = in.readString();
        currency = in.readString();
        referenceId = in.readString();
        updatedBalance = in.readString();
    }

    public static final Creator<MerchantPayment> CREATOR = new Creator<MerchantPayment>() {
        @Override
        public MerchantPayment createFromParcel(Parcel in) {
            return new MerchantPayment(in);
        }

        @Override
        public MerchantPayment[] newArray(int size) {
            return new MerchantPayment[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantId);
        dest.writeString(merchantName);
        dest.writeString(paymentId);
        dest.writeString(amount);
        dest.writeString(currency);
        dest.writeString(referenceId);
        dest.writeString(updatedBalance);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
