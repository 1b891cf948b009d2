/*
 * Concrete parcelable holder of a customer verification. customerId and verificationCode are
 * written as plain strings, then birthDate, address, firstName and lastName each as an optional
 * string behind its own presence flag. The reader consumes a flag and reads the string only when
 * that flag is 0, in the same order.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_PadalaCustomerVerification extends $AutoValue_PadalaCustomerVerification {

    public AutoValue_PadalaCustomerVerification(
            String customerId,
            String verificationCode,
            @Nullable String birthDate,
            @Nullable String address,
            @Nullable String firstName,
            @Nullable String lastName) {
        super(customerId, verificationCode, birthDate, address, firstName, lastName);
    }

    public static final Parcelable.Creator<AutoValue_PadalaCustomerVerification> CREATOR
            = new Parcelable.Creator<AutoValue_PadalaCustomerVerification>() {
        @Override
        public AutoValue_PadalaCustomerVerification createFromParcel(Parcel in) {
            // Four flag checks run in a row. With birthDate null and the rest present, the parcel
            // holds 1, 0, address, 0, firstName, 0, lastName, and the reads yield null, address,
            // firstName, lastName.
            return new AutoValue_PadalaCustomerVerification(
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? ((String) in.readString()) : null,
                    in.readInt() == 0 ? ((String) in.readString()) : null,
                    in.readInt() == 0 ? ((String) in.readString()) : null,
                    in.readInt() == 0 ? ((String) in.readString()) : null);
        }

        @Override
        public AutoValue_PadalaCustomerVerification[] newArray(int size) {
            return new AutoValue_PadalaCustomerVerification[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customerId);
        dest.writeString(this.verificationCode);
        // Each optional field writes 1 when null, or 0 followed by its value; the four blocks must
        // stay in the same order as the reads.
        if (this.birthDate == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.birthDate);
        }
        if (this.address == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.address);
        }
        if (this.firstName == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.firstName);
        }
        if (this.lastName == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.lastName);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
