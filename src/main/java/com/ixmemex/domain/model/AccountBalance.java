package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The wallet balance that a transaction leaves.
 */
public class AccountBalance implements Parcelable {

    public Amount balance;

    public AccountBalance() {
    }

    protected AccountBalance(Parcel in) {
        balance = in.readParcelable(Amount.class.getClassLoader());
    }

    public static final Creator<AccountBalance> CREATOR = new Creator<AccountBalance>() {
        @Override
        public AccountBalance createFromParcel(Parcel in) {
            return new AccountBalance(in);
        }

        @Override
        public AccountBalance[] newArray(int size) {
            return new AccountBalance[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(balance, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
