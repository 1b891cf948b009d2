package com.ixmemex.domain.model;

/**
 * Value holder of {@link Amount}: an amount the app made itself (a parsed backend answer), as
 * opposed to one Gson filled in.
 */
public abstract class $$AutoValue_Amount extends Amount {

    $$AutoValue_Amount(String value, String currency) {
        this.value = value;
        this.currency = currency;
    }
}
