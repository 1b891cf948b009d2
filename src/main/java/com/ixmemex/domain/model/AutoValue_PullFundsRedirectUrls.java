/*
 * Concrete parcelable holder of success, failure and cancel URLs, written as three plain strings
 * in that order and read back in the same order by CREATOR.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoValue_PullFundsRedirectUrls extends $AutoValue_PullFundsRedirectUrls {

    public AutoValue_PullFundsRedirectUrls(
            String successUrl,
            String failureUrl,
            String cancelUrl) {
        super(successUrl, failureUrl, cancelUrl);
    }

    public static final Parcelable.Creator<AutoValue_PullFundsRedirectUrls> CREATOR
            = new Parcelable.Creator<AutoValue_PullFundsRedirectUrls>() {
        @Override
        public AutoValue_PullFundsRedirectUrls createFromParcel(Parcel in) {
            // There are no presence flags here: the strings are read by position, so swapping two
            // reads would swap the URLs without any error.
            return new AutoValue_PullFundsRedirectUrls(
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_PullFundsRedirectUrls[] newArray(int size) {
            return new AutoValue_PullFundsRedirectUrls[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a missing URL still occupies its slot and the later
        // positions stay aligned.
        dest.writeString(this.successUrl);
        dest.writeString(this.failureUrl);
        dest.writeString(this.cancelUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
