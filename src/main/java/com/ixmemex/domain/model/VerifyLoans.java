/*
 * Carries the result of a loan verification between Android components as a Parcelable; all five
 * fields are strings, read back by the Parcel constructor in the order writeToParcel writes them.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A verified loan application: the new loan, the disbursement's reference and what reached the wallet.
 */
public class VerifyLoans implements Parcelable {

    public String loanId;
    public String referenceId;
    public String amount;
    public String netAmount;
    public String status;

    /**
     * Every field starts null for the caller to fill in.
     */
    public VerifyLoans() {
    }

    /**
     * The order here must match writeToParcel field by field: loan, reference, amount, net amount,
     * then status.
     */
    protected VerifyLoans(Parcel in) {
        loanId = in.readString();
        referenceId = in.readString();
        amount = in.readString();
        netAmount = in.readString();
        status = in.readString();
    }

    public static final Creator<VerifyLoans> CREATOR = new Creator<VerifyLoans>() {
        @Override
        public VerifyLoans createFromParcel(Parcel in) {
            return new VerifyLoans(in);
        }

        @Override
        public VerifyLoans[] newArray(int size) {
            return new VerifyLoans[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loanId);
        dest.writeString(referenceId);
        dest.writeString(amount);
        dest.writeString(netAmount);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
