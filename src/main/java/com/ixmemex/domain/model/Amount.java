/*
 * Holds a sum of money as a value string and a currency string, and travels between Android
 * components as a Parcelable that writes and reads the two strings in the same order.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * A sum of money in a currency.
 */
public class Amount implements Parcelable {

    public String value;
    public String currency;

    public Amount() {
    }

    /**
     * Must read value before currency, the order in which writeToParcel writes them.
     */
    protected Amount(Parcel in) {
        value = in.readString();
        currency = in.readString();
    }

    public static final Creator<Amount> CREATOR = new Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel in) {
            return new Amount(in);
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The sum as the screens show it, without the currency: "1,500.00". */
    public String toDisplayString() {
        if (value == null) {
            return "";
        }
        try {
            // Trims the value, parses it as a BigDecimal and formats it with US symbols, so the
            // grouping and decimal marks stay the same under any locale. For example, " 1500"
            // gives "1,500.00" and "1234.567" gives "1,234.57" under DecimalFormat's half-even
            // rounding.
            return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US))
                    .format(new BigDecimal(value.trim()));
        } catch (NumberFormatException e) {
            // Not a number: shown as the backend gave it.
            return value;
        }
    }
}
