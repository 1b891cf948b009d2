package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a payment or transfer would save as a favorite: the service ({@code type}), the account
 * it went to, a suggested nickname, and whether that account is a favorite already.
 */
public class FavoriteDetails implements Parcelable {

    public String type;
    public String accountNumber;
    public String accountName;
    /** For a bill payment: the biller the account is with. */
    public String billerId;
    public String alias;
    public boolean saved;

    public FavoriteDetails() {
    }

    protected FavoriteDetails(Parcel in) {
        type = in.readString();
        accountNumber = in.readString();
        accountName = in.readString();
        billerId = in.readString();
        alias = in.readString();
        saved = in.readByte() != 0;
    }

    public static final Creator<FavoriteDetails> CREATOR = new Creator<FavoriteDetails>() {
        @Override
        public FavoriteDetails createFromParcel(Parcel in) {
            return new FavoriteDetails(in);
        }

        @Override
        public FavoriteDetails[] newArray(int size) {
            return new FavoriteDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(accountNumber);
        dest.writeString(accountName);
        dest.writeString(billerId);
        dest.writeString(alias);
        dest.writeByte((byte) (saved ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
