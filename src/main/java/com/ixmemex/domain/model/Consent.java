/*
 * A named consent and whether it was accepted, parcelled as the name string followed by the flag
 * as one byte.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One data-privacy consent the user is asked for, and whether it was given.
 */
public class Consent implements Parcelable {

    public String name;
    public boolean accepted;

    public Consent(String name, boolean accepted) {
        this.name = name;
        this.accepted = accepted;
    }

    protected Consent(Parcel in) {
        name = in.readString();
        // The flag is written as 1 or 0, and any non-zero byte reads back as true.
        accepted = in.readByte() != 0;
    }

    public static final Creator<Consent> CREATOR = new Creator<Consent>() {
        @Override
        public Consent createFromParcel(Parcel in) {
            return new Consent(in);
        }

        @Override
        public Consent[] newArray(int size) {
            return new Consent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (accepted ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
