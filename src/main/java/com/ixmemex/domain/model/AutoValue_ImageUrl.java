/*
 * Concrete value holding one image URL, rebuilt from a parcel by reading that URL as a single
 * string.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_ImageUrl extends $$AutoValue_ImageUrl {

    public AutoValue_ImageUrl(String url) {
        super(url);
    }

    public static final Parcelable.Creator<AutoValue_ImageUrl> CREATOR = new Parcelable.Creator<AutoValue_ImageUrl>() {
        @Override
        public AutoValue_ImageUrl createFromParcel(Parcel in) {
            // The only parcel field is the url string, which is passed straight to the
            // constructor.
            return new AutoValue_ImageUrl(in.readString());
        }

        @Override
        public AutoValue_ImageUrl[] newArray(int size) {
            return new AutoValue_ImageUrl[size];
        }
    };
}
