/*
 * Concrete parcelable holder of a top-up transaction: token, reference, sender, recipient, amount,
 * fee and balance. writeToParcel and CREATOR must handle these seven fields in the same order,
 * because a Parcel is read sequentially and carries no field names. Only the reference string gets
 * an explicit presence flag; the nested parcelables rely on writeParcelable and readParcelable to
 * carry null.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public final class AutoValue_NegosyoTopUpTransaction extends $AutoValue_NegosyoTopUpTransaction {

    public AutoValue_NegosyoTopUpTransaction(
            TransferToken token,
            @Nullable String reference,
            @Nullable TransferSender sender,
            @Nullable TransferRecipient recipient,
            @Nullable Amount amount,
            Amount fee,
            @Nullable AccountBalance balance) {
        super(token, reference, sender, recipient, amount, fee, balance);
    }

    public static final Parcelable.Creator<AutoValue_NegosyoTopUpTransaction> CREATOR
            = new Parcelable.Creator<AutoValue_NegosyoTopUpTransaction>() {
        @Override
        public AutoValue_NegosyoTopUpTransaction createFromParcel(Parcel in) {
            // Reading mirrors writeToParcel field for field, and each nested object is resolved
            // with the NegosyoTopUpTransaction class loader; reordering either side would pass
            // values to the wrong constructor arguments.
            return new AutoValue_NegosyoTopUpTransaction(
                    ((TransferToken) in.readParcelable(NegosyoTopUpTransaction.class.getClassLoader())),
                    in.readInt() == 0 ? ((String) in.readString()) : null,
                    ((TransferSender) in.readParcelable(NegosyoTopUpTransaction.class.getClassLoader())),
                    ((TransferRecipient) in.readParcelable(NegosyoTopUpTransaction.class.getClassLoader())),
                    ((Amount) in.readParcelable(NegosyoTopUpTransaction.class.getClassLoader())),
                    ((Amount) in.readParcelable(NegosyoTopUpTransaction.class.getClassLoader())),
                    ((AccountBalance) in.readParcelable(NegosyoTopUpTransaction.class.getClassLoader())));
        }

        @Override
        public AutoValue_NegosyoTopUpTransaction[] newArray(int size) {
            return new AutoValue_NegosyoTopUpTransaction[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.token, flags);
        // The presence flag 1 means null and no string follows, while 0 means the string follows.
        // For reference "R1" the parcel gets 0 then "R1". For null only 1 is written, and the
        // reader's nonzero check yields null without consuming a string.
        if (this.reference == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.reference);
        }
        dest.writeParcelable(this.sender, flags);
        dest.writeParcelable(this.recipient, flags);
        dest.writeParcelable(this.amount, flags);
        dest.writeParcelable(this.fee, flags);
        dest.writeParcelable(this.balance, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
