package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cash-in code with a fee: the user pays {@code amount} at the counter and {@code total} reaches
 * the wallet. Shown as text or as a Code-128 barcode.
 */
public class MoneyInTopUpCode implements Parcelable {

    public String id;
    public String code;
    public String amount;
    public String fee;
    /** What reaches the wallet: the amount less the fee. */
    public String total;
    /** When the code stops being valid, ISO-8601. */
    public String expiresAt;
    /** Whether the counter scans the code as a barcode. */
    public boolean barcode;
    public boolean padala;

    public MoneyInTopUpCode() {
    }

    protected MoneyInTopUpCode(Parcel in) {
        id = in.readString();
        code = in.readString();
        amount = in.readString();
        fee = in.readString();
        total = in.readString();
        expiresAt = in.readString();
        barcode = in.readInt() == 1;
        padala = in.readInt() == 1;
    }

    public static final Creator<MoneyInTopUpCode> CREATOR = new Creator<MoneyInTopUpCode>() {
        @Override
        public MoneyInTopUpCode createFromParcel(Parcel in) {
            return new MoneyInTopUpCode(in);
        }

        @Override
        public MoneyInTopUpCode[] newArray(int size) {
            return new MoneyInTopUpCode[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(amount);
        dest.writeString(fee);
        dest.writeString(total);
        dest.writeString(expiresAt);
        dest.writeInt(barcode ? 1 : 0);
        dest.writeInt(padala ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
