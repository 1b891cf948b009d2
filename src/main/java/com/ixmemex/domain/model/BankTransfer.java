package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A transfer to a bank account: what the form fills in (bank, account, recipient's names and
 * mobile number, purpose, amount) and, once sent, what the backend answers (fee, reference,
 * the account's new balance).
 */
public class BankTransfer implements Parcelable {

    public String bankCode;
    public String bankName;
    public String accountNumber;
    public String firstName;
    public String middleName;
    public String lastName;
    public String recipientMobileNumber;
    public String purpose;
    public String amount;
    public String fee;
    public String referenceId;
    public String updatedBalance;

    public BankTransfer() {
    }

    protected BankTransfer(Parcel in) {
        bankCode = in.readString();
        bankName = in.readString();
        accountNumber = in.readString();
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
        recipientMobileNumber = in.readString();
        purpose = in.readString();
        amount = in.readString();
        fee = in.readString();
        referenceId = in.readString();
        updatedBalance = in.readString();
    }

    /** The recipient's names as the bank holds them: first, middle (when given) and last. */
    public String getAccountName() {
        StringBuilder name = new StringBuilder(firstName);
        if (middleName != null && !middleName.isEmpty()) {
            name.append(' ').append(middleName);
        }
        return name.append(' ').append(lastName).toString();
    }

    public static final Creator<BankTransfer> CREATOR = new Creator<BankTransfer>() {
        @Override
        public BankTransfer createFromParcel(Parcel in) {
            return new BankTransfer(in);
        }

        @Override
        public BankTransfer[] newArray(int size) {
            return new BankTransfer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankCode);
        dest.writeString(bankName);
        dest.writeString(accountNumber);
        dest.writeString(firstName);
        dest.writeString(middleName);
        dest.writeString(lastName);
        dest.writeString(recipientMobileNumber);
        dest.writeString(purpose);
        dest.writeString(amount);
        dest.writeString(fee);
        dest.writeString(referenceId);
        dest.writeString(updatedBalance);
    }
}
