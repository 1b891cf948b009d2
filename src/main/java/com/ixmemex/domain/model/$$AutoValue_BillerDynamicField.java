/*
 * Holds one dynamic biller field as a key, its label and its value, all final strings set once
 * through the package-private constructor.
 */
package com.ixmemex.domain.model;

/**
 * Value holder of {@link BillerDynamicField}.
 */
public abstract class $$AutoValue_BillerDynamicField extends BillerDynamicField {

    public final String key;
    public final String label;
    public final String value;

    $$AutoValue_BillerDynamicField(String key, String label, String value) {
        this.key = key;
        this.label = label;
        this.value = value;
    }
}
