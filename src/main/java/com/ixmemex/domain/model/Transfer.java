package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A send-money transfer: what the form fills in (recipient, account type, amount, message and the
 * sender's signature) and, once sent, what the backend answers (reference, fee, new balance).
 */
public class Transfer implements Parcelable {

    /** The recipient's account is an IxmeMex wallet. */
    public static final String ACCOUNT_WALLET = "wallet";
    /** The recipient's account is a Smart Money account of another provider. */
    public static final String ACCOUNT_SMART_MONEY = "smart_money";

    public String recipient;
    public String recipientName;
    public String accountType;
    public String amount;
    public String message;
    public String signature;
    public String fee;
    public String referenceId;
    public String updatedBalance;
    public String date;

    public Transfer() {
    }

    protected Transfer(Parcel in) {
        recipient = in.readString();
        recipientName = in.readString();
        accountType = in.readString();
        amount = in.readString();
        message = in.readString();
        signature = in.readString();
        fee = in.readString();
        referenceId = in.readString();
        updatedBalance = in.readString();
        date = in.readString();
    }

    public static final Creator<Transfer> CREATOR = new Creator<Transfer>() {
        @Override
        public Transfer createFromParcel(Parcel in) {
            return new Transfer(in);
        }

        @Override
        public Transfer[] newArray(int size) {
            return new Transfer[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recipient);
        dest.writeString(recipientName);
        dest.writeString(accountType);
        dest.writeString(amount);
        dest.writeString(message);
        dest.writeString(signature);
        dest.writeString(fee);
        dest.writeString(referenceId);
        dest.writeString(updatedBalance);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
