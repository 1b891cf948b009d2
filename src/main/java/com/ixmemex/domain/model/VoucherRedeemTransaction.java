package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The backend's record of a claimed voucher: what was claimed, when, and the reference to quote.
 */
public class VoucherRedeemTransaction implements Parcelable {

    public String referenceId;
    public int voucherId;
    public String campaignName;
    /** {@link Voucher#TYPE_MONETARY} or {@link Voucher#TYPE_PROMO}. */
    public String voucherType;
    /** What a monetary voucher credited; null for a promo voucher. */
    public Amount amount;
    /** The voucher's code, for a monetary voucher; the promo code it gave, for a promo voucher. */
    public String code;
    /** When it was claimed, in epoch milliseconds. */
    public long claimedAt;

    public VoucherRedeemTransaction() {
    }

    protected VoucherRedeemTransaction(Parcel in) {
        referenceId = in.readString();
        voucherId = in.readInt();
        campaignName = in.readString();
        voucherType = in.readString();
        amount = in.readParcelable(Amount.class.getClassLoader());
        code = in.readString();
        claimedAt = in.readLong();
    }

    public static final Creator<VoucherRedeemTransaction> CREATOR = new Creator<VoucherRedeemTransaction>() {
        @Override
        public VoucherRedeemTransaction createFromParcel(Parcel in) {
            return new VoucherRedeemTransaction(in);
        }

        @Override
        public VoucherRedeemTransaction[] newArray(int size) {
            return new VoucherRedeemTransaction[size];
        }
    };

    public boolean isPromo() {
        return Voucher.TYPE_PROMO.equals(voucherType);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(referenceId);
        dest.writeInt(voucherId);
        dest.writeString(campaignName);
        dest.writeString(voucherType);
        dest.writeParcelable(amount, flags);
        dest.writeString(code);
        dest.writeLong(claimedAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
