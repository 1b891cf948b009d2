package com.salesforce.android.sos.mask;

/**
 * Stores whether or not there is currently an unmasked field on the screen.
 *
 */
public interface FieldMasking {

    /**
     * Returns whether or not there is currently an exposed field on the screen.
     *
     * @return {@code true} if there is, otherwise {@code false}
     */
    boolean isExposed();
}
