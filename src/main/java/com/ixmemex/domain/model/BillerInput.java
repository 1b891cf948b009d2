/*
 * Form entry for one biller: its id, the account number, the amount and a map of extra fields,
 * parcelled as three strings followed by the map.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;

/**
 * What the user entered on a biller's form: the account, the amount and the biller's own fields by key.
 */
public class BillerInput implements Parcelable {

    public String billerId;
    public String accountNumber;
    public String amount;
    /**
     * LinkedHashMap keeps the order in which fields were put, and that order survives the parcel
     * round trip. The map starts empty, so a fresh input writes a count of 0.
     */
    public LinkedHashMap<String, String> fields = new LinkedHashMap<>();

    public BillerInput() {
    }

    protected BillerInput(Parcel in) {
        billerId = in.readString();
        accountNumber = in.readString();
        amount = in.readString();
        // The map arrives as a count followed by key and value pairs, so {"period": "Q1"} is 1,
        // "period", "Q1". The pairs are put back into the field's initial map, which is still
        // empty here.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            fields.put(in.readString(), in.readString());
        }
    }

    public static final Creator<BillerInput> CREATOR = new Creator<BillerInput>() {
        @Override
        public BillerInput createFromParcel(Parcel in) {
            return new BillerInput(in);
        }

        @Override
        public BillerInput[] newArray(int size) {
            return new BillerInput[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(billerId);
        dest.writeString(accountNumber);
        dest.writeString(amount);
        dest.writeInt(fields.size());
        for (java.util.Map.Entry<String, String> e : fields.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
