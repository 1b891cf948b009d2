package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cash-in code the backend made for an over-the-counter partner: the partner takes the code and the
 * amount, and the backend then credits the wallet. Valid until {@code expiresAt}.
 */
public class MoneyInCode implements Parcelable {

    public String id;
    /** The code the user shows at the counter. */
    public String code;
    public String amount;
    /** When the code stops being valid, ISO-8601. */
    public String expiresAt;
    /** Whether the partner also sends money (padala) on the counter. */
    public boolean padala;

    public MoneyInCode() {
    }

    protected MoneyInCode(Parcel in) {
        id = in.readString();
        code = in.readString();
        amount = in.readString();
        expiresAt = in.readString();
        padala = in.readInt() == 1;
    }

    public static final Creator<MoneyInCode> CREATOR = new Creator<MoneyInCode>() {
        @Override
        public MoneyInCode createFromParcel(Parcel in) {
            return new MoneyInCode(in);
        }

        @Override
        public MoneyInCode[] newArray(int size) {
            return new MoneyInCode[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(amount);
        dest.writeString(expiresAt);
        dest.writeInt(padala ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
