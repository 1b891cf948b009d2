package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A confirmed pull of money: the card issuer's 3-D Secure page or the bank's page where the user
 * approves it, and the addresses that page returns to once approved, refused or cancelled.
 */
public class ExecutePullFunds implements Parcelable {

    public String id;
    public String referenceId;
    public String amount;
    public String fee;
    public String currency;
    /** "pending" until the page returns, then "success" or "failed". */
    public String status;
    /** The card as shown, e.g. "Visa •••• 4242", or the bank's name. */
    public String fundSource;
    /** "debit", "credit" or "prepaid" for a card; null for a bank. */
    public String cardType;
    /** The page where the user approves the pull. */
    public String pageUrl;
    public AutoValue_PullFundsRedirectUrls redirectUrls;

    public ExecutePullFunds() {
    }

    protected ExecutePullFunds(Parcel in) {
        id = in.readString();
        referenceId = in.readString();
        amount = in.readString();
        fee = in.readString();
        currency = in.readString();
        status = in.readString();
        fundSource = in.readString();
        cardType = in.readString();
        pageUrl = in.readString();
        redirectUrls = in.readParcelable(AutoValue_PullFundsRedirectUrls.class.getClassLoader());
    }

    public static final Creator<ExecutePullFunds> CREATOR = new Creator<ExecutePullFunds>() {
        @Override
        public ExecutePullFunds createFromParcel(Parcel in) {
            return new ExecutePullFunds(in);
        }

        @Override
        public ExecutePullFunds[] newArray(int size) {
            return new ExecutePullFunds[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(referenceId);
        dest.writeString(amount);
        dest.writeString(fee);
        dest.writeString(currency);
        dest.writeString(status);
        dest.writeString(fundSource);
        dest.writeString(cardType);
        dest.writeString(pageUrl);
        dest.writeParcelable(redirectUrls, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
