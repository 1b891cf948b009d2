/*
 * Error value with a code and a message that travels as a parcel of two strings, written and read
 * in the same order.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_IxmeMexError extends $$AutoValue_IxmeMexError {

    public AutoValue_IxmeMexError(String code, String message) {
        super(code, message);
    }

    public static final Parcelable.Creator<AutoValue_IxmeMexError> CREATOR
            = new Parcelable.Creator<AutoValue_IxmeMexError>() {
        @Override
        public AutoValue_IxmeMexError createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes the code
            // and the second the message, matching writeToParcel.
            return new AutoValue_IxmeMexError(in.readString(), in.readString());
        }

        @Override
        public AutoValue_IxmeMexError[] newArray(int size) {
            return new AutoValue_IxmeMexError[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
