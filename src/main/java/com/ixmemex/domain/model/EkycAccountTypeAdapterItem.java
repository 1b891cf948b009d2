/*
 * Entry of a list that mixes category headers with ID types: a header row carries only its title,
 * and an item row carries only its EkycAccountType.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A row of the ID lists: a category header, or an ID type under it. */
public class EkycAccountTypeAdapterItem implements Parcelable {

    public final String header;
    public final EkycAccountType accountType;

    public static EkycAccountTypeAdapterItem header(String title) {
        return new EkycAccountTypeAdapterItem(title, null);
    }

    public static EkycAccountTypeAdapterItem item(EkycAccountType accountType) {
        return new EkycAccountTypeAdapterItem(null, accountType);
    }

    private EkycAccountTypeAdapterItem(String header, EkycAccountType accountType) {
        this.header = header;
        this.accountType = accountType;
    }

    /**
     * Headers are told apart by a null account type, so item(null) would also count as a header.
     */
    public boolean isHeader() {
        return accountType == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(header);
        // EkycAccountType is Serializable rather than Parcelable, so it goes through Java
        // serialization; for a header this writes null.
        dest.writeSerializable(accountType);
    }

    public static final Creator<EkycAccountTypeAdapterItem> CREATOR = new Creator<EkycAccountTypeAdapterItem>() {
        @Override
        public EkycAccountTypeAdapterItem createFromParcel(Parcel in) {
            // Reads the title and then the account type in write order, so a header comes back
            // with a null type and still reports isHeader.
            return new EkycAccountTypeAdapterItem(in.readString(), (EkycAccountType) in.readSerializable());
        }

        @Override
        public EkycAccountTypeAdapterItem[] newArray(int size) {
            return new EkycAccountTypeAdapterItem[size];
        }
    };
}
