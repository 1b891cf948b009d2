/*
 * Biller category with an id, a name and an icon, passed between screens as a parcel of three
 * strings in that order.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group of billers (electricity, water, government...), as the pay bills home lists them.
 */
public class BillerCategory implements Parcelable {

    public String id;
    public String name;
    public String icon;

    /**
     * The empty constructor lets callers fill the public fields after creating the object.
     */
    public BillerCategory() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them (id, name, icon); any of them may
     * be null.
     */
    protected BillerCategory(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
    }

    public static final Creator<BillerCategory> CREATOR = new Creator<BillerCategory>() {
        @Override
        public BillerCategory createFromParcel(Parcel in) {
            return new BillerCategory(in);
        }

        @Override
        public BillerCategory[] newArray(int size) {
            return new BillerCategory[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
