/*
 * Makes an activity description Parcelable. The action and target strings are written in that
 * order, and CREATOR reads them back in the same order.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_ActivityDescription extends $$AutoValue_ActivityDescription {

    public AutoValue_ActivityDescription(String action, String target) {
        super(action, target);
    }

    public static final Parcelable.Creator<AutoValue_ActivityDescription> CREATOR
            = new Parcelable.Creator<AutoValue_ActivityDescription>() {
        @Override
        public AutoValue_ActivityDescription createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the first string read becomes action
            // and the second becomes target, matching writeToParcel. Swapping the two writes would
            // swap the two fields.
            return new AutoValue_ActivityDescription(in.readString(), in.readString());
        }

        @Override
        public AutoValue_ActivityDescription[] newArray(int size) {
            return new AutoValue_ActivityDescription[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action);
        dest.writeString(target);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
