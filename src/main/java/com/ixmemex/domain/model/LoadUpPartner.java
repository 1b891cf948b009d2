package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A way to add money as the add money screen lists it: an over-the-counter partner, 7-Eleven,
 * Western Union, a bank or card, with the limits of one cash-in and the steps to follow.
 */
public abstract class LoadUpPartner implements Parcelable {

    /** Partners paid at the counter with a code the backend makes. */
    public static final String TYPE_MONEY_IN = "money_in";
    public static final String TYPE_SEVEN_ELEVEN = "seven_eleven";
    public static final String TYPE_WESTERN_UNION = "western_union";
    public static final String TYPE_BANK_PULL = "bank_pull";
    public static final String TYPE_CARD = "card";
    /** Partners with instructions only: the user follows the steps elsewhere. */
    public static final String TYPE_DETAILS = "details";

    public String id;
    public String name;
    public String type;
    /** The section of the list it shows under, e.g. "Over the counter". */
    public String category;
    public ImageUrl icon;
    /** The steps to follow, as HTML. */
    public String steps;
    public String minAmount;
    public String maxAmount;
    /** A note shown under the amount; null for none. */
    public String note;
    /** Whether only upgraded accounts may use it. */
    public boolean upgradeRequired;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(category);
        dest.writeString(icon != null ? icon.url : null);
        dest.writeString(steps);
        dest.writeString(minAmount);
        dest.writeString(maxAmount);
        dest.writeString(note);
        dest.writeInt(upgradeRequired ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
