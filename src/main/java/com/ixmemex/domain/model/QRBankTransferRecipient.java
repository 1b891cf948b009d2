/*
 * Carries a bank account read from a QR code between Android components as a Parcelable. The
 * Parcel constructor reads back exactly what writeToParcel wrote, the nested bank first and the
 * account number second, so the two must keep the same order.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A bank account read from a QR code: the bank and account number that fill the transfer form. */
public class QRBankTransferRecipient implements Parcelable {

    public Bank bank;
    public String accountNumber;

    public QRBankTransferRecipient(Bank bank, String accountNumber) {
        this.bank = bank;
        this.accountNumber = accountNumber;
    }

    protected QRBankTransferRecipient(Parcel in) {
        // Reading the nested bank needs its class's loader to find the bank's creator; a bank
        // written as null reads back as null.
        bank = in.readParcelable(Bank.class.getClassLoader());
        accountNumber = in.readString();
    }

    public static final Creator<QRBankTransferRecipient> CREATOR = new Creator<QRBankTransferRecipient>() {
        @Override
        public QRBankTransferRecipient createFromParcel(Parcel in) {
            return new QRBankTransferRecipient(in);
        }

        @Override
        public QRBankTransferRecipient[] newArray(int size) {
            return new QRBankTransferRecipient[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bank, flags);
        dest.writeString(accountNumber);
    }
}
