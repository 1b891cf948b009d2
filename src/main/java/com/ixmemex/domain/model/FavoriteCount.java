/*
 * Holds a saved-favorites count beside its cap and carries both between Android components as a
 * parcel. The parcel constructor reads count, then max, in the order writeToParcel writes them, so
 * the two must change together.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How many favorites the account saved, and the most it may save.
 */
public class FavoriteCount implements Parcelable {

    public int count;
    public int max;

    public FavoriteCount() {
    }

    public FavoriteCount(int count, int max) {
        this.count = count;
        this.max = max;
    }

    protected FavoriteCount(Parcel in) {
        count = in.readInt();
        max = in.readInt();
    }

    public static final Creator<FavoriteCount> CREATOR = new Creator<FavoriteCount>() {
        @Override
        public FavoriteCount createFromParcel(Parcel in) {
            return new FavoriteCount(in);
        }

        @Override
        public FavoriteCount[] newArray(int size) {
            return new FavoriteCount[size];
        }
    };

    /** No more favorites can be saved. */
    public boolean isFull() {
        // This is also true past the cap. Count 5 with max 5 gives true, and so does 6 with max 5.
        // With max 0 it is full from the start.
        return count >= max;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(max);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
