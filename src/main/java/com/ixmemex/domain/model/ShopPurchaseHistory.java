package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.core.domain.model.PurchaseHistoryItem;

/**
 * One purchase of the user's shop history: what was bought, when, for how much, its status and
 * the code (a gaming pin, a coupon) it gave.
 */
public class ShopPurchaseHistory implements Parcelable, PurchaseHistoryItem {

    public String id;
    @SerializedName("code")
    public String gamingPin;
    /** "completed", or "processing" while the merchant still fulfils it. */
    public String status;
    public String productName;
    public String description;
    public String image;
    public String total;
    public String mobileNumber;
    public String date;

    public boolean isProcessing() {
        return "processing".equals(status);
    }

    @Override
    public String getItemId() {
        return id;
    }

    // Parcelled as its JSON, the form the backend gives it in.
    public static final Creator<ShopPurchaseHistory> CREATOR = new Creator<ShopPurchaseHistory>() {
        @Override
        public ShopPurchaseHistory createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ShopPurchaseHistory.class);
        }

        @Override
        public ShopPurchaseHistory[] newArray(int size) {
            return new ShopPurchaseHistory[size];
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
