package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a shop purchase will cost before it is bought, as the backend priced it: the reference to
 * buy it by, price, fee and total, and what the user entered (fund source, recipient, message,
 * gift, biller fields).
 */
public class PaymentSummary implements Parcelable {

    public String referenceNumber;
    public String productId;
    public String amount;
    public String fee;
    public String total;
    public String fundSource;
    public String mobileNumber;
    public String message;
    public boolean gift;
    public Map<String, String> fields = new LinkedHashMap<>();
    /** The biller fields' labels by key, from the product's field definitions. */
    public Map<String, String> labels = new LinkedHashMap<>();

    public String getFundSource() {
        return fundSource;
    }

    /** The biller fields under the labels the user reads; a field without a definition under its key. */
    public Map<String, String> labelledFields() {
        Map<String, String> labelled = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            labelled.put(labels.containsKey(field.getKey()) ? labels.get(field.getKey()) : field.getKey(), field.getValue());
        }
        return labelled;
    }

    // Parcelled as its JSON, the form the backend gives it in.
    public static final Creator<PaymentSummary> CREATOR = new Creator<PaymentSummary>() {
        @Override
        public PaymentSummary createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), PaymentSummary.class);
        }

        @Override
        public PaymentSummary[] newArray(int size) {
            return new PaymentSummary[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
