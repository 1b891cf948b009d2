/*
 * Holds the parts of a top-up transfer: its token, reference, sender, recipient, amount, fee and
 * balance. The constructor stores each value as given and each accessor returns one unchanged.
 * Only token and fee are unmarked by @Nullable, so the reference, the two parties, the amount and
 * the balance may each be absent.
 */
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
        // Nothing is checked here, so a null token or fee is stored as well, despite neither being
        // marked @Nullable.
        this.token = token;
        this.reference = reference;
        this.sender = sender;
        this.recipient = recipient;
        this.amount = amount;
        this.fee = fee;
        this.balance = balance;
    }

    @Override
    public TransferToken token() {
        return token;
    }

    @Override
    public String reference() {
        return reference;
    }

    @Override
    public TransferSender sender() {
        return sender;
    }

    @Override
    public TransferRecipient recipient() {
        return recipient;
    }

    @Override
    public Amount amount() {
        return amount;
    }

    @Override
    public Amount fee() {
        return fee;
    }

    @Override
    public AccountBalance balance() {
        return balance;
    }
}
