package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where an image the backend names is fetched from.
 */
public abstract class ImageUrl implements Parcelable {

    public String url;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
