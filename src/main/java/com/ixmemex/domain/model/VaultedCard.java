package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A card the user saved for adding money: the backend keeps it under a token. */
public class VaultedCard implements Parcelable {

    public String tokenId;
    public String name;
    /** The number as shown: the last four digits only, e.g. "•••• 4242". */
    public String maskedNumber;
    /** "visa" or "mastercard". */
    public String scheme;

    public VaultedCard() {
    }

    protected VaultedCard(Parcel in) {
        tokenId = in.readString();
        name = in.readString();
        maskedNumber = in.readString();
        scheme = in.readString();
    }

    public static final Creator<VaultedCard> CREATOR = new Creator<VaultedCard>() {
        @Override
        public VaultedCard createFromParcel(Parcel in) {
            return new VaultedCard(in);
        }

        @Override
        public VaultedCard[] newArray(int size) {
            return new VaultedCard[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tokenId);
        dest.writeString(name);
        dest.writeString(maskedNumber);
        dest.writeString(scheme);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
