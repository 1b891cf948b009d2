package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Western Union transfer to the user, found by its MTCN; once received into the wallet it has a
 * reference and the wallet's new balance.
 */
public class WesternUnionTransaction implements Parcelable {

    public String id;
    /** The transfer's tracking number (Money Transfer Control Number). */
    public String mtcn;
    public String sender;
    public String amount;
    /** Set once received. */
    public String referenceId;
    /** The wallet's balance after receiving. */
    public String balance;

    public WesternUnionTransaction() {
    }

    protected WesternUnionTransaction(Parcel in) {
        id = in.readString();
        mtcn = in.readString();
        sender = in.readString();
        amount = in.readString();
        referenceId = in.readString();
        balance = in.readString();
    }

    public static final Creator<WesternUnionTransaction> CREATOR = new Creator<WesternUnionTransaction>() {
        @Override
        public WesternUnionTransaction createFromParcel(Parcel in) {
            return new WesternUnionTransaction(in);
        }

        @Override
        public WesternUnionTransaction[] newArray(int size) {
            return new WesternUnionTransaction[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(mtcn);
        dest.writeString(sender);
        dest.writeString(amount);
        dest.writeString(referenceId);
        dest.writeString(balance);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
