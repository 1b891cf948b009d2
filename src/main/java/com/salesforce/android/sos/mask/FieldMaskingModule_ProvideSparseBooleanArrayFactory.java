/*
 * Dagger factory that delegates to the module for a SparseBooleanArray without caching, so each
 * get returns a new empty array.
 */
package com.salesforce.android.sos.mask;

import android.util.SparseBooleanArray;

import dagger.internal.Factory;

public final class FieldMaskingModule_ProvideSparseBooleanArrayFactory implements Factory<SparseBooleanArray> {

    public final FieldMaskingModule module;

    public FieldMaskingModule_ProvideSparseBooleanArrayFactory(FieldMaskingModule module) {
        this.module = module;
    }

    @Override
    public SparseBooleanArray get() {
        SparseBooleanArray result = module.provideSparseBooleanArray();
        // A null result throws a NullPointerException, so the provided map is never null.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<SparseBooleanArray> create(FieldMaskingModule module) {
        return new FieldMaskingModule_ProvideSparseBooleanArrayFactory(module);
    }
}
