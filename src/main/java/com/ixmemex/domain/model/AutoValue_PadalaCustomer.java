/*
 * Concrete parcelable holder of a customer's id and first, middle and last names, written and read
 * in that order; only the middle name, the one nullable field, is preceded by a presence flag.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_PadalaCustomer extends $AutoValue_PadalaCustomer {

    public AutoValue_PadalaCustomer(
            String id,
            String firstName,
            @Nullable String middleName,
            String lastName) {
        super(id, firstName, middleName, lastName);
    }

    public static final Parcelable.Creator<AutoValue_PadalaCustomer> CREATOR
            = new Parcelable.Creator<AutoValue_PadalaCustomer>() {
        @Override
        public AutoValue_PadalaCustomer createFromParcel(Parcel in) {
            // The flag sits between firstName and lastName, so it must be read exactly there;
            // reading it anywhere else would shift every later string.
            return new AutoValue_PadalaCustomer(
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? ((String) in.readString()) : null,
                    in.readString()
                    );
        }

        @Override
        public AutoValue_PadalaCustomer[] newArray(int size) {
            return new AutoValue_PadalaCustomer[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.firstName);
        // A null middle name writes just 1; a value "M" writes 0 then "M", which createFromParcel
        // turns back into the same value.
        if (this.middleName == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.middleName);
        }
        dest.writeString(this.lastName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
