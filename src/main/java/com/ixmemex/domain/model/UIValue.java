package com.ixmemex.domain.model;

/**
 * One choice of a biller's list field.
 */
public class UIValue {

    public final String label;

    public UIValue(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
