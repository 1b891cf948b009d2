package com.ixmemex.domain.model;

import android.os.Parcelable;

/**
 * Declares no members; implementations carry the three redirect URLs.
 */
public abstract class PullFundsRedirectUrls implements Parcelable {

}
