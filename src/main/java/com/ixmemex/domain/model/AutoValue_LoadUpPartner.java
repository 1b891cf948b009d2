/*
 * Value with id, name, type, category, icon, steps, amount limits, a note and an upgrade flag,
 * rebuilt from a parcel field by field.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_LoadUpPartner extends $$AutoValue_LoadUpPartner {

    public AutoValue_LoadUpPartner(String id, String name, String type, String category, ImageUrl icon, String steps,
            String minAmount, String maxAmount, String note, boolean upgradeRequired) {
        super(id, name, type, category, icon, steps, minAmount, maxAmount, note, upgradeRequired);
    }

    public static final Parcelable.Creator<AutoValue_LoadUpPartner> CREATOR =
            new Parcelable.Creator<AutoValue_LoadUpPartner>() {
        @Override
        public AutoValue_LoadUpPartner createFromParcel(Parcel in) {
            // Locals fix the order of the first five reads. The remaining four strings and the int
            // are read inline, left to right, as steps, minAmount, maxAmount, note and then
            // upgradeRequired, which is true only when the int is exactly 1.
            String id = in.readString();
            String name = in.readString();
            String type = in.readString();
            String category = in.readString();
            String icon = in.readString();
            // The icon travels as a bare URL string: null stays null, and anything else is wrapped
            // in a new AutoValue_ImageUrl.
            return new AutoValue_LoadUpPartner(id, name, type, category, icon != null ? new AutoValue_ImageUrl(icon) : null,
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() == 1);
        }

        @Override
        public AutoValue_LoadUpPartner[] newArray(int size) {
            return new AutoValue_LoadUpPartner[size];
        }
    };
}
