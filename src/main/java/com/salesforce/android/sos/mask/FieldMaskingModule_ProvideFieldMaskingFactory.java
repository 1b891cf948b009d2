/*
 * Dagger factory that gets a FieldMaskingManager from its provider and passes it through the
 * module's provideFieldMasking, so FieldMasking requests receive that manager itself.
 */
package com.salesforce.android.sos.mask;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FieldMaskingModule_ProvideFieldMaskingFactory implements Factory<FieldMasking> {

    public final FieldMaskingModule module;

    public final Provider<FieldMaskingManager> managerProvider;

    public FieldMaskingModule_ProvideFieldMaskingFactory(
            FieldMaskingModule module, Provider<FieldMaskingManager> fieldMaskingManagerProvider) {
        this.module = module;
        this.managerProvider = fieldMaskingManagerProvider;
    }

    @Override
    public FieldMasking get() {
        // This factory adds no caching, so sharing depends entirely on the manager provider.
        FieldMasking result = module.provideFieldMasking(managerProvider.get());
        // Enforces the non-null contract: a null result from the module throws instead of being
        // injected.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<FieldMasking> create(
            FieldMaskingModule module, Provider<FieldMaskingManager> fieldMaskingManagerProvider) {
        return new FieldMaskingModule_ProvideFieldMaskingFactory(module, fieldMaskingManagerProvider);
    }
}
