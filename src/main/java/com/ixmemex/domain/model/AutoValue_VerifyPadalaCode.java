/*
 * Concrete parcelable holder of a code with an optional reference number and an optional amount.
 * The code goes first as a plain string and the reference number follows behind a presence flag.
 * The amount comes last as a nested parcelable read with the VerifyPadalaCode class loader.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_VerifyPadalaCode extends $AutoValue_VerifyPadalaCode {

    public AutoValue_VerifyPadalaCode(
            String code,
            @Nullable String referenceNumber,
            @Nullable Amount amount) {
        super(code, referenceNumber, amount);
    }

    public static final Parcelable.Creator<AutoValue_VerifyPadalaCode> CREATOR
            = new Parcelable.Creator<AutoValue_VerifyPadalaCode>() {
        @Override
        public AutoValue_VerifyPadalaCode createFromParcel(Parcel in) {
            return new AutoValue_VerifyPadalaCode(
                    in.readString(),
                    in.readInt() == 0 ? ((String) in.readString()) : null,
                    ((Amount) in.readParcelable(VerifyPadalaCode.class.getClassLoader())));
        }

        @Override
        public AutoValue_VerifyPadalaCode[] newArray(int size) {
            return new AutoValue_VerifyPadalaCode[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        // For a null reference number only 1 is written, and the reader returns null without
        // reading a string; otherwise 0 and the number follow.
        if (this.referenceNumber == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.referenceNumber);
        }
        dest.writeParcelable(this.amount, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
