/*
 * Concrete parcelable holder of a mission list: writeToParcel stores the list, and CREATOR
 * rebuilds an instance by reading the list back and handing it to the superclass constructor.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class AutoValue_AvailableMissions extends $AutoValue_AvailableMissions {

    public AutoValue_AvailableMissions(List<Mission> missions) {
        super(missions);
    }

    public static final Parcelable.Creator<AutoValue_AvailableMissions> CREATOR
            = new Parcelable.Creator<AutoValue_AvailableMissions>() {
        @Override
        public AutoValue_AvailableMissions createFromParcel(Parcel in) {
            // Elements are resolved with the AvailableMissions class loader; the unchecked cast
            // assumes the parcel holds the list that writeToParcel wrote.
            return new AutoValue_AvailableMissions(
                    (List<Mission>) in.readArrayList(AvailableMissions.class.getClassLoader())
                            );
        }

        @Override
        public AutoValue_AvailableMissions[] newArray(int size) {
            return new AutoValue_AvailableMissions[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.missions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
