/*
 * Holds one mission step's name and whether it is done, immutable once built, and moves it between
 * Android components as a parcel.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the things a mission asks the user to do, and whether the user did it.
 */
public class MissionAction implements Parcelable {

    public final String name;
    public final boolean done;

    public MissionAction(String name, boolean done) {
        this.name = name;
        this.done = done;
    }

    protected MissionAction(Parcel in) {
        name = in.readString();
        // Any nonzero int reads as done. writeToParcel writes 1 for true and 0 for false after the
        // name, so the read order must stay name, then flag.
        done = in.readInt() != 0;
    }

    public static final Creator<MissionAction> CREATOR = new Creator<MissionAction>() {
        @Override
        public MissionAction createFromParcel(Parcel in) {
            return new MissionAction(in);
        }

        @Override
        public MissionAction[] newArray(int size) {
            return new MissionAction[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(done ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
