package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved recipient or biller: its nickname, the service it is for ({@code type}, e.g.
 * "send_money") and the account it pays ({@code accountNumber}: the mobile number for send money).
 */
public class Favorite implements Parcelable {

    public String id;
    public String alias;
    public String type;
    public String accountNumber;
    public String accountName;
    /** For a bill payment: the biller the account is with. */
    public String billerId;

    public Favorite() {
    }

    protected Favorite(Parcel in) {
        id = in.readString();
        alias = in.readString();
        type = in.readString();
        accountNumber = in.readString();
        accountName = in.readString();
        billerId = in.readString();
    }

    public static final Creator<Favorite> CREATOR = new Creator<Favorite>() {
        @Override
        public Favorite createFromParcel(Parcel in) {
            return new Favorite(in);
        }

        @Override
        public Favorite[] newArray(int size) {
            return new Favorite[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(alias);
        dest.writeString(type);
        dest.writeString(accountNumber);
        dest.writeString(accountName);
        dest.writeString(billerId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
