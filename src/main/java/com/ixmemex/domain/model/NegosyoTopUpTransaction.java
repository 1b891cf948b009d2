/*
 * Abstract parcelable with accessors for a top-up transaction's token, reference, sender,
 * recipient, amount, fee and balance.
 */
package com.ixmemex.domain.model;

import android.os.Parcelable;

public abstract class NegosyoTopUpTransaction implements Parcelable {

    public abstract TransferToken token();

    public abstract String reference();

    public abstract TransferSender sender();

    public abstract TransferRecipient recipient();

    public abstract Amount amount();

    public abstract Amount fee();

    public abstract AccountBalance balance();

}
