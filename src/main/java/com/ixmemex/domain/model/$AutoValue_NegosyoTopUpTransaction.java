package com.ixmemex.domain.model;

import androidx.annotation.Nullable;

/**
 * Value holder of {@link NegosyoTopUpTransaction}: the fields that the parcelable subclass writes.
 */
abstract class $AutoValue_NegosyoTopUpTransaction extends NegosyoTopUpTransaction {

    final TransferToken token;
    final String reference;
    final TransferSender sender;
    final TransferRecipient recipient;
    final Amount amount;
    final Amount fee;
    final AccountBalance balance;

    $AutoValue_NegosyoTopUpTransaction(
            TransferToken token,
            @Nullable String reference,
            @Nullable TransferSender sender,
            @Nullable TransferRecipient recipient,
            @Nullable Amount amount,
            Amount fee,
            @Nullable AccountBalance balance) {
        this.token = token;
        this.reference = reference;
        this.sender = sender;
        this.recipient = recipient;
        this.amount = amount;
        this.fee = fee;
        this.balance = balance;
    }
}
