/*
 * Carries the padala details an agent entered between Android components as a parcel. Its six
 * fields are all strings. writeToParcel writes them and the parcel constructor reads them back in
 * the same order, so reordering or adding a field must be done on both sides at once.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A padala as the agent entered it: the sender, the recipient, the amount and the receiving agent's account. */
public class PadalaCreateTransfer implements Parcelable {

    public String customerId;
    public String recipientMobileNumber;
    public String recipientFirstName;
    public String recipientLastName;
    /** Decimal string. */
    public String amount;
    public String accountNumber;

    public PadalaCreateTransfer() {
    }

    /**
     * Each read is positional. Swapping two reads here would silently put the first name into the
     * last name, because the parcel holds no field names.
     */
    protected PadalaCreateTransfer(Parcel in) {
        customerId = in.readString();
        recipientMobileNumber = in.readString();
        recipientFirstName = in.readString();
        recipientLastName = in.readString();
        amount = in.readString();
        accountNumber = in.readString();
    }

    public static final Creator<PadalaCreateTransfer> CREATOR = new Creator<PadalaCreateTransfer>() {
        @Override
        public PadalaCreateTransfer createFromParcel(Parcel in) {
            return new PadalaCreateTransfer(in);
        }

        @Override
        public PadalaCreateTransfer[] newArray(int size) {
            return new PadalaCreateTransfer[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerId);
        dest.writeString(recipientMobileNumber);
        dest.writeString(recipientFirstName);
        dest.writeString(recipientLastName);
        dest.writeString(amount);
        dest.writeString(accountNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
