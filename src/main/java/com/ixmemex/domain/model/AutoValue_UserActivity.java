/*
 * Parcelable record of one user activity: identifiers, status, recipient and account, amounts,
 * fee, dynamic biller fields and receipt details. writeToParcel and CREATOR must list the
 * twenty-one fields in the same order. Strings go as strings, the description, amounts and fee go
 * as parcelables, and the field list goes as a generic list.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class AutoValue_UserActivity extends $$AutoValue_UserActivity {

    public AutoValue_UserActivity(String id, String type, String code, ActivityDescription activityDescription,
            String billerId, String status, String recipient, String accountType, String accountNumber,
            String productName, Amount amount, String fundSource, String date,
            List<BillerDynamicField> dynamicFields, String referenceId, String receiptNo, String reason,
            String message, Amount authorizedAmount, String authorizedDate, Fee fee) {
        super(id, type, code, activityDescription, billerId, status, recipient, accountType, accountNumber,
                productName, amount, fundSource, date, dynamicFields, referenceId, receiptNo, reason, message,
                authorizedAmount, authorizedDate, fee);
    }

    public static final Parcelable.Creator<AutoValue_UserActivity> CREATOR
            = new Parcelable.Creator<AutoValue_UserActivity>() {
        @Override
        @SuppressWarnings("unchecked")
        public AutoValue_UserActivity createFromParcel(Parcel in) {
            // One class loader serves every nested read. It lets readParcelable and readArrayList
            // find ActivityDescription, Amount, Fee and BillerDynamicField, which sit in this same
            // package.
            ClassLoader loader = UserActivity.class.getClassLoader();
            // Arguments are evaluated left to right, so the reads run in the constructor's
            // parameter order, which matches writeToParcel. The list comes back as a raw
            // ArrayList, hence the unchecked cast.
            return new AutoValue_UserActivity(in.readString(), in.readString(), in.readString(),
                    in.readParcelable(loader), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readParcelable(loader),
                    in.readString(), in.readString(), (List<BillerDynamicField>) in.readArrayList(loader),
                    in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readParcelable(loader), in.readString(), in.readParcelable(loader));
        }

        @Override
        public AutoValue_UserActivity[] newArray(int size) {
            return new AutoValue_UserActivity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(code);
        dest.writeParcelable(activityDescription, flags);
        dest.writeString(billerId);
        dest.writeString(status);
        dest.writeString(recipient);
        dest.writeString(accountType);
        dest.writeString(accountNumber);
        dest.writeString(productName);
        dest.writeParcelable(amount, flags);
        dest.writeString(fundSource);
        dest.writeString(date);
        // writeList takes a List, and copying into an ArrayList keeps null as null. Each element
        // is written as a parcelable, since BillerDynamicField implements Parcelable.
        dest.writeList(dynamicFields == null ? null : new ArrayList<>(dynamicFields));
        dest.writeString(referenceId);
        dest.writeString(receiptNo);
        dest.writeString(reason);
        dest.writeString(message);
        dest.writeParcelable(authorizedAmount, flags);
        dest.writeString(authorizedDate);
        dest.writeParcelable(fee, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
