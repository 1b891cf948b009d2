package com.ixmemex.domain.model;

import android.os.Parcelable;

/**
 * Declares no members; only the Parcelable contract is required of subclasses.
 */
public abstract class PadalaCustomer implements Parcelable {

}
