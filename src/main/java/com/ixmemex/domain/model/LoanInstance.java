package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the account's loans: its lender, amounts, dates and status ("processing", "active", "overdue",
 * "paid", "failed"). It is paid through pay bills as a billable: the lender's biller, the loan's number and
 * what is due.
 */
public class LoanInstance implements Billable {

    public String id;
    public String productKey;
    /** The kind of loan (salary, cash), as analytics name it. */
    public String type;
    public String status;
    public String providerName;
    public String providerLogo;
    public String billerId;
    public String amount;
    public String repaymentAmount;
    public String interestPercent;
    public String dateApplied;
    public String repaymentDate;
    public int termDays;
    public int daysRemaining;

    public LoanInstance() {
    }

    protected LoanInstance(Parcel in) {
        String[] s = in.createStringArray();
        id = s[0];
        productKey = s[1];
        status = s[2];
        providerName = s[3];
        providerLogo = s[4];
        billerId = s[5];
        amount = s[6];
        repaymentAmount = s[7];
        interestPercent = s[8];
        dateApplied = s[9];
        repaymentDate = s[10];
        termDays = in.readInt();
        daysRemaining = in.readInt();
        type = in.readString();
    }

    public static final Creator<LoanInstance> CREATOR = new Creator<LoanInstance>() {
        @Override
        public LoanInstance createFromParcel(Parcel in) {
            return new LoanInstance(in);
        }

        @Override
        public LoanInstance[] newArray(int size) {
            return new LoanInstance[size];
        }
    };

    @Override
    public String getBillerId() {
        return billerId;
    }

    @Override
    public String getAccountNumber() {
        return id;
    }

    @Override
    public String getAmountDue() {
        return repaymentAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[] {id, productKey, status, providerName, providerLogo, billerId, amount,
                repaymentAmount, interestPercent, dateApplied, repaymentDate});
        dest.writeInt(termDays);
        dest.writeInt(daysRemaining);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
