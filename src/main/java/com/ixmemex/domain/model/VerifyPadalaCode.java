/*
 * Abstract parcelable pairing a verification code with a reference number and an amount.
 */
package com.ixmemex.domain.model;

import android.os.Parcelable;

public abstract class VerifyPadalaCode implements Parcelable {

    public abstract String code();

    public abstract String referenceNumber();

    public abstract Amount amount();

}
