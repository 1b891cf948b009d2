/*
 * Supplies a new empty SparseBooleanArray on each call, and exposes a FieldMaskingManager
 * unchanged under its FieldMasking interface.
 */
package com.salesforce.android.sos.mask;

import android.util.SparseBooleanArray;

/**
 * Dagger Module for field masking.
 *
 */
public class FieldMaskingModule {

    public SparseBooleanArray provideSparseBooleanArray() {
        return new SparseBooleanArray();
    }

    public FieldMasking provideFieldMasking(FieldMaskingManager fieldMaskingManager) {
        return fieldMaskingManager;
    }
}
