/*
 * Pairs a fee's label with its Amount; the display text shows only the amount, never the label.
 */
package com.ixmemex.domain.model;

/**
 * Value holder of {@link Fee}.
 */
public abstract class $$AutoValue_Fee extends Fee {

    public final String label;
    public final Amount amount;

    $$AutoValue_Fee(String label, Amount amount) {
        this.label = label;
        this.amount = amount;
    }

    @Override
    public String toDisplayString() {
        // A null amount gives an empty string instead of a NullPointerException, so a fee without
        // an amount shows as blank.
        return amount == null ? "" : amount.toDisplayString();
    }
}
