/*
 * Wraps the single token string so it can pass between Android components as a Parcelable; the
 * Parcel constructor reads back the one string that writeToParcel writes.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The token that the backend gives a transfer to confirm it with.
 */
public class TransferToken implements Parcelable {

    public String token;

    /**
     * The token stays null until the caller sets it, and a null token also survives the parcel
     * round trip.
     */
    public TransferToken() {
    }

    protected TransferToken(Parcel in) {
        token = in.readString();
    }

    public static final Creator<TransferToken> CREATOR = new Creator<TransferToken>() {
        @Override
        public TransferToken createFromParcel(Parcel in) {
            return new TransferToken(in);
        }

        @Override
        public TransferToken[] newArray(int size) {
            return new TransferToken[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
