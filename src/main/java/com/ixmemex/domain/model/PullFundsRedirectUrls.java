package com.ixmemex.domain.model;

import android.os.Parcelable;

/**
 * The three redirect URLs of a pull-funds page; implementations carry them.
 */
public abstract class PullFundsRedirectUrls implements Parcelable {

    /** Where the page returns once the pull is approved. */
    public abstract String successUrl();

    public abstract String failureUrl();

    public abstract String cancelUrl();
}
