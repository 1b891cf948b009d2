package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * A shop purchase as the backend placed it: its reference and coupon code, whether it is done or
 * still processing, what was bought for how much, and the balance left after it.
 */
public class Order implements Parcelable {

    public String id;
    /** The coupon (or order) code the user redeems. */
    public String code;
    /** "completed", or "processing" while the merchant still fulfils it. */
    public String status;
    public String productId;
    public String productName;
    public String description;
    public String image;
    public String total;
    public String mobileNumber;
    public String date;
    public String currentBalance;

    public boolean isProcessing() {
        return "processing".equals(status);
    }

    /** The wallet balance left after the purchase. */
    public Amount getAmountCurrentBalance() {
        Amount amount = new Amount();
        amount.value = currentBalance;
        amount.currency = "PHP";
        return amount;
    }

    // Parcelled as its JSON, the form the backend gives it in.
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), Order.class);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
