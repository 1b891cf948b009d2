/*
 * Holds the display-name setting as an immutable pair that can pass between Android components as
 * a Parcelable, written and read with the name first and the visibility flag second.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The public name others see when they send to the account, and whether it is shown.
 */
public class SettingsDisplayName implements Parcelable {

    public final String name;
    public final boolean visible;

    public SettingsDisplayName(String name, boolean visible) {
        this.name = name;
        this.visible = visible;
    }

    protected SettingsDisplayName(Parcel in) {
        name = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, as writeToParcel writes it;
        // any non-zero byte reads back as visible.
        visible = in.readByte() != 0;
    }

    public static final Creator<SettingsDisplayName> CREATOR = new Creator<SettingsDisplayName>() {
        @Override
        public SettingsDisplayName createFromParcel(Parcel in) {
            return new SettingsDisplayName(in);
        }

        @Override
        public SettingsDisplayName[] newArray(int size) {
            return new SettingsDisplayName[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (visible ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
