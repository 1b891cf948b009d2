/*
 * Carries a mission's title, name and action id between Android components as a parcel.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mission that the user can complete for a reward.
 */
public class Mission implements Parcelable {

    public String title;
    public String name;
    public String actionId;

    public Mission() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them: title, name, actionId. A
     * change to one side must match the other, or the values land in the wrong fields.
     */
    protected Mission(Parcel in) {
        title = in.readString();
        name = in.readString();
        actionId = in.readString();
    }

    public static final Creator<Mission> CREATOR = new Creator<Mission>() {
        @Override
        public Mission createFromParcel(Parcel in) {
            return new Mission(in);
        }

        @Override
        public Mission[] newArray(int size) {
            return new Mission[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(actionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
