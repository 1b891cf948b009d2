/*
 * Carries a loan offer's terms between Android components as a parcel. All fourteen text values
 * travel as one string array, followed by termDays as a separate int. The parcel constructor must
 * therefore read back the same array positions in the order writeToParcel lists them.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The terms of a loan offer: the lender, the amount, its interest over the term, the service fee, what
 * reaches the wallet and what is repaid, and the terms and conditions (HTML).
 */
public class LoanProductDetails implements Parcelable {

    public String productKey;
    public String productName;
    public String billerName;
    public String billerLogo;
    public String currency;
    public String amount;
    public String interest;
    public String interestPercent;
    public int termDays;
    public String serviceFee;
    public String netAmount;
    public String repaymentAmount;
    public String customerName;
    public String mobileNumber;
    public String termsHtml;

    public LoanProductDetails() {
    }

    protected LoanProductDetails(Parcel in) {
        // Indexes 0 to 13 match the array order in writeToParcel, which differs from the field
        // declaration order: serviceFee sits at index 8 even though termDays is declared before
        // it. Adding a field means appending it at the same index on both sides.
        String[] s = in.createStringArray();
        productKey = s[0];
        productName = s[1];
        billerName = s[2];
        billerLogo = s[3];
        currency = s[4];
        amount = s[5];
        interest = s[6];
        interestPercent = s[7];
        serviceFee = s[8];
        netAmount = s[9];
        repaymentAmount = s[10];
        customerName = s[11];
        mobileNumber = s[12];
        termsHtml = s[13];
        termDays = in.readInt();
    }

    public static final Creator<LoanProductDetails> CREATOR = new Creator<LoanProductDetails>() {
        @Override
        public LoanProductDetails createFromParcel(Parcel in) {
            return new LoanProductDetails(in);
        }

        @Override
        public LoanProductDetails[] newArray(int size) {
            return new LoanProductDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[] {productKey, productName, billerName, billerLogo, currency, amount, interest,
                interestPercent, serviceFee, netAmount, repaymentAmount, customerName, mobileNumber, termsHtml});
        // This is written after the array, and the parcel constructor reads it last, once the
        // array is consumed.
        dest.writeInt(termDays);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
