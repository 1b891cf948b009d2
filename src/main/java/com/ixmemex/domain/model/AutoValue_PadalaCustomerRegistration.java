/*
 * Concrete parcelable holder of a customer registration. Five required strings come first, in the
 * order customerId, mobileNumber, birthDate, firstName, lastName. They are followed by the flagged
 * optional middle name and then the optional amount as a nested parcelable. writeToParcel and
 * CREATOR must keep this exact order, because Parcel data is positional.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_PadalaCustomerRegistration extends $AutoValue_PadalaCustomerRegistration {

    public AutoValue_PadalaCustomerRegistration(
            String customerId,
            String mobileNumber,
            String birthDate,
            String firstName,
            String lastName,
            @Nullable String middleName,
            @Nullable Amount amount) {
        super(customerId, mobileNumber, birthDate, firstName, lastName, middleName, amount);
    }

    public static final Parcelable.Creator<AutoValue_PadalaCustomerRegistration> CREATOR
            = new Parcelable.Creator<AutoValue_PadalaCustomerRegistration>() {
        @Override
        public AutoValue_PadalaCustomerRegistration createFromParcel(Parcel in) {
            // The five plain reads fill customerId through lastName. The int check then decides
            // whether a middle name follows, and the amount is read last with the
            // PadalaCustomerRegistration class loader.
            return new AutoValue_PadalaCustomerRegistration(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? ((String) in.readString()) : null,
                    ((Amount) in.readParcelable(PadalaCustomerRegistration.class.getClassLoader())));
        }

        @Override
        public AutoValue_PadalaCustomerRegistration[] newArray(int size) {
            return new AutoValue_PadalaCustomerRegistration[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerId);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.birthDate);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        // A null middle name writes only 1; a value writes 0 and then the string, matching the ==
        // 0 test on the reading side.
        if (this.middleName == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.middleName);
        }
        dest.writeParcelable(this.amount, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
