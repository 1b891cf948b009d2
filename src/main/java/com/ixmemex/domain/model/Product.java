/*
 * Holds a shop product as an immutable value and moves it between Android components as a parcel.
 * The CREATOR rebuilds it by calling the public constructor directly with values read from the
 * parcel, so the argument order must match the order in which writeToParcel writes the fields.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product of the shop: its texts and picture, its price (and the price before a discount, if
 * any), whether it can be bought now, and the link a tap on it opens.
 */
public class Product implements Parcelable {

    public final String id;
    public final String category;
    public final String name;
    public final String description;
    public final String imageUrl;
    public final String price;
    /** Null without a discount. */
    public final String previousPrice;
    public final boolean available;
    public final String deepLink;

    public Product(String id, String category, String name, String description, String imageUrl, String price,
            String previousPrice, boolean available, String deepLink) {
        this.id = id;
        this.category = category;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.price = price;
        this.previousPrice = previousPrice;
        this.available = available;
        this.deepLink = deepLink;
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so each read fills the parameter in its
            // position. The reads are seven strings (id to previousPrice), then the availability
            // int, where any nonzero value means true, then deepLink. This matches writeToParcel
            // field for field.
            return new Product(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readInt() != 0, in.readString());
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(category);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(price);
        dest.writeString(previousPrice);
        // Written as 1 or 0, between previousPrice and deepLink.
        dest.writeInt(available ? 1 : 0);
        dest.writeString(deepLink);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
