/*
 * Makes a biller dynamic field Parcelable by writing its key, label and value strings and reading
 * them back in the same order.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_BillerDynamicField extends $$AutoValue_BillerDynamicField {

    public AutoValue_BillerDynamicField(String key, String label, String value) {
        super(key, label, value);
    }

    public static final Parcelable.Creator<AutoValue_BillerDynamicField> CREATOR
            = new Parcelable.Creator<AutoValue_BillerDynamicField>() {
        @Override
        public AutoValue_BillerDynamicField createFromParcel(Parcel in) {
            // The three reads run left to right into key, label and value. Adding a field means
            // changing this line and writeToParcel together.
            return new AutoValue_BillerDynamicField(in.readString(), in.readString(), in.readString());
        }

        @Override
        public AutoValue_BillerDynamicField[] newArray(int size) {
            return new AutoValue_BillerDynamicField[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(label);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
