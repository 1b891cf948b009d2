package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A travel ticket the user bought, which the travel screens show: the code its QR carries, the
 * purchase's reference, the trip and what it cost.
 */
public class PurchasedTicket implements Parcelable {

    /** What the ticket's QR code carries; the conductor's reader checks it. */
    public String ticketCode;
    public String referenceId;
    public String operatorName;
    public String operatorType;
    public String routeName;
    public String originName;
    public String destinationName;
    /** Amounts in pesos, as decimal strings ("25.00"); the balance is what was left after. */
    public String fare;
    public String fee;
    public String total;
    public String balance;
    /** ISO-8601 date and time of the purchase. */
    public String date;

    public PurchasedTicket() {
    }

    protected PurchasedTicket(Parcel in) {
        ticketCode = in.readString();
        referenceId = in.readString();
        operatorName = in.readString();
        operatorType = in.readString();
        routeName = in.readString();
        originName = in.readString();
        destinationName = in.readString();
        fare = in.readString();
        fee = in.readString();
        total = in.readString();
        balance = in.readString();
        date = in.readString();
    }

    public static final Creator<PurchasedTicket> CREATOR = new Creator<PurchasedTicket>() {
        @Override
        public PurchasedTicket createFromParcel(Parcel in) {
            return new PurchasedTicket(in);
        }

        @Override
        public PurchasedTicket[] newArray(int size) {
            return new PurchasedTicket[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticketCode);
        dest.writeString(referenceId);
        dest.writeString(operatorName);
        dest.writeString(operatorType);
        dest.writeString(routeName);
        dest.writeString(originName);
        dest.writeString(destinationName);
        dest.writeString(fare);
        dest.writeString(fee);
        dest.writeString(total);
        dest.writeString(balance);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
