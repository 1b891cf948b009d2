/*
 * Carries a priced or sent padala between Android components as a parcel. Five strings go first,
 * then the amount, fee, commission and balance as nested Amount parcels. The parcel constructor
 * reads them back in exactly that order.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A padala as the backend priced it (token) or sent it (reference): amount, fee and the agent's commission. */
public class PadalaTransfer implements Parcelable {

    public String token;
    public String reference;
    public String recipientName;
    public String recipientMobileNumber;
    public String accountNumber;
    public Amount amount;
    public Amount fee;
    public Amount commission;
    /** The agent's balance once sent. */
    public Amount balance;

    public PadalaTransfer() {
    }

    protected PadalaTransfer(Parcel in) {
        token = in.readString();
        reference = in.readString();
        recipientName = in.readString();
        recipientMobileNumber = in.readString();
        accountNumber = in.readString();
        // Each nested value is read with Amount's class loader so the framework can rebuild the
        // Amount object. A null written by writeParcelable comes back as null here.
        amount = in.readParcelable(Amount.class.getClassLoader());
        fee = in.readParcelable(Amount.class.getClassLoader());
        commission = in.readParcelable(Amount.class.getClassLoader());
        balance = in.readParcelable(Amount.class.getClassLoader());
    }

    public static final Creator<PadalaTransfer> CREATOR = new Creator<PadalaTransfer>() {
        @Override
        public PadalaTransfer createFromParcel(Parcel in) {
            return new PadalaTransfer(in);
        }

        @Override
        public PadalaTransfer[] newArray(int size) {
            return new PadalaTransfer[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(reference);
        dest.writeString(recipientName);
        dest.writeString(recipientMobileNumber);
        dest.writeString(accountNumber);
        // Passes the caller's flags on to each nested Amount, so each one writes itself under the
        // same rules as this parcel.
        dest.writeParcelable(amount, flags);
        dest.writeParcelable(fee, flags);
        dest.writeParcelable(commission, flags);
        dest.writeParcelable(balance, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
