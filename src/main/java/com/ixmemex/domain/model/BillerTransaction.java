package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bill payment as the backend priced it (id, amounts, the biller's fields) and, once paid, its
 * receipt: reference, date, status and the balance left.
 */
public class BillerTransaction implements Parcelable {

    public String id;
    public String billerId;
    public String billerName;
    public String logo;
    /** A tax (BIR) payment. */
    public boolean tax;
    public String accountLabel;
    public String accountNumber;
    public String amount;
    public String fee;
    public String total;
    public String currency;
    public LinkedHashMap<String, String> fields = new LinkedHashMap<>();
    /** The fields' labels by key, from the definitions of the form they were entered on. */
    public LinkedHashMap<String, String> labels = new LinkedHashMap<>();
    public String referenceId;
    public String status;
    public String date;
    public String balance;

    public BillerTransaction() {
    }

    protected BillerTransaction(Parcel in) {
        String[] s = in.createStringArray();
        id = s[0];
        billerId = s[1];
        billerName = s[2];
        logo = s[3];
        accountLabel = s[4];
        accountNumber = s[5];
        amount = s[6];
        fee = s[7];
        total = s[8];
        currency = s[9];
        referenceId = s[10];
        status = s[11];
        date = s[12];
        balance = s[13];
        tax = in.readByte() != 0;
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            fields.put(in.readString(), in.readString());
        }
        in.readMap(labels, getClass().getClassLoader());
    }

    public static final Creator<BillerTransaction> CREATOR = new Creator<BillerTransaction>() {
        @Override
        public BillerTransaction createFromParcel(Parcel in) {
            return new BillerTransaction(in);
        }

        @Override
        public BillerTransaction[] newArray(int size) {
            return new BillerTransaction[size];
        }
    };

    /** The label the user reads for the field {@code key}; a field without a definition shows its key. */
    public String labelOf(String key) {
        return labels.containsKey(key) ? labels.get(key) : key;
    }

    /** Whether the biller charges a fee on this payment. */
    public boolean hasFee() {
        return fee != null && Double.parseDouble(fee) > 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[] {id, billerId, billerName, logo, accountLabel, accountNumber, amount,
                fee, total, currency, referenceId, status, date, balance});
        dest.writeByte((byte) (tax ? 1 : 0));
        dest.writeInt(fields.size());
        for (Map.Entry<String, String> e : fields.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
        dest.writeMap(labels);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
