/*
 * Holds a ticket quote so it can pass between screens as a Parcelable. Each field is a nullable
 * string, and the Parcel constructor reads all thirteen of them in exactly the order writeToParcel
 * writes them. A field added to one side must go into the other at the same position, or every
 * later value would land in the wrong field.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The backend's quote for a ticket the user chose (operator, route, origin and destination): the
 * fare, the convenience fee and their total, with the balance it would come out of. Nothing is
 * bought yet.
 */
public class TicketPurchaseConfirmation implements Parcelable {

    public String operatorId;
    public String operatorName;
    public String operatorType;
    public String routeId;
    public String routeName;
    public String originId;
    public String originName;
    public String destinationId;
    public String destinationName;
    /** Amounts in pesos, as decimal strings ("25.00"). */
    public String fare;
    /**
     * Fee, total and balance use the same decimal-string form as fare; nothing here adds them up,
     * so the total is whatever value was set.
     */
    public String fee;
    public String total;
    public String balance;

    /**
     * Every field stays null until the caller fills it in; null strings also survive the parcel
     * round trip.
     */
    public TicketPurchaseConfirmation() {
    }

    protected TicketPurchaseConfirmation(Parcel in) {
        operatorId = in.readString();
        operatorName = in.readString();
        operatorType = in.readString();
        routeId = in.readString();
        routeName = in.readString();
        originId = in.readString();
        originName = in.readString();
        destinationId = in.readString();
        destinationName = in.readString();
        fare = in.readString();
        fee = in.readString();
        total = in.readString();
        balance = in.readString();
    }

    public static final Creator<TicketPurchaseConfirmation> CREATOR = new Creator<TicketPurchaseConfirmation>() {
        @Override
        public TicketPurchaseConfirmation createFromParcel(Parcel in) {
            return new TicketPurchaseConfirmation(in);
        }

        @Override
        public TicketPurchaseConfirmation[] newArray(int size) {
            return new TicketPurchaseConfirmation[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorId);
        dest.writeString(operatorName);
        dest.writeString(operatorType);
        dest.writeString(routeId);
        dest.writeString(routeName);
        dest.writeString(originId);
        dest.writeString(originName);
        dest.writeString(destinationId);
        dest.writeString(destinationName);
        dest.writeString(fare);
        dest.writeString(fee);
        dest.writeString(total);
        dest.writeString(balance);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
