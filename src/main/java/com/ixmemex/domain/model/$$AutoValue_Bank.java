/*
 * A bank's code, name, full name and fee as mutable strings, read through the accessor methods and
 * passed between Android components by writing it to a Parcel and reading it back.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;

/** The value class of {@link Bank}; Gson fills its fields from the backend's bank list. */
public class $$AutoValue_Bank extends Bank {

    public String code;
    public String name;
    public String fullName;
    public String fee;

    public $$AutoValue_Bank() {
    }

    public $$AutoValue_Bank(String code, String name, String fullName, String fee) {
        this.code = code;
        this.name = name;
        this.fullName = fullName;
        this.fee = fee;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String fullName() {
        return fullName;
    }

    @Override
    public String fee() {
        return fee;
    }

    /**
     * The parcel holds only strings and no file descriptors, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in the fixed order code, name, fullName, fee; createFromParcel reads
     * them back in that same order, so the two methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(fullName);
        dest.writeString(fee);
    }

    public static final Creator<$$AutoValue_Bank> CREATOR = new Creator<$$AutoValue_Bank>() {
        @Override
        public $$AutoValue_Bank createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four readString calls fill code,
            // name, fullName and fee in the order writeToParcel wrote them.
            return new $$AutoValue_Bank(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public $$AutoValue_Bank[] newArray(int size) {
            return new $$AutoValue_Bank[size];
        }
    };
}
