package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A pull of money into the wallet that the backend created from a card or a bank account and that
 * waits for the user to confirm it: what is added, the fee and what the source is charged.
 */
public class CreatePullFunds implements Parcelable {

    public String id;
    /** What the wallet gets, e.g. "500.00". */
    public String amount;
    public String fee;
    /** What the card or bank account is charged: the amount plus the fee. */
    public String total;
    public String currency;
    /** The card as shown, e.g. "•••• 4242", or the bank's name. */
    public String fundSource;
    /** "visa", "mastercard" or another scheme; null for a bank. */
    public String scheme;

    public CreatePullFunds() {
    }

    protected CreatePullFunds(Parcel in) {
        id = in.readString();
        amount = in.readString();
        fee = in.readString();
        total = in.readString();
        currency = in.readString();
        fundSource = in.readString();
        scheme = in.readString();
    }

    public static final Creator<CreatePullFunds> CREATOR = new Creator<CreatePullFunds>() {
        @Override
        public CreatePullFunds createFromParcel(Parcel in) {
            return new CreatePullFunds(in);
        }

        @Override
        public CreatePullFunds[] newArray(int size) {
            return new CreatePullFunds[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(amount);
        dest.writeString(fee);
        dest.writeString(total);
        dest.writeString(currency);
        dest.writeString(fundSource);
        dest.writeString(scheme);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
