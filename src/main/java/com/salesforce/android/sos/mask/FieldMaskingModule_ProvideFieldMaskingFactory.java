package com.salesforce.android.sos.mask;

import m.b.a;

public final class FieldMaskingModule_ProvideFieldMaskingFactory implements a<FieldMasking> {

    public final FieldMaskingModule module;

    public final r.a.a<FieldMaskingManager> managerProvider;

    public FieldMaskingModule_ProvideFieldMaskingFactory(
            FieldMaskingModule module, r.a.a<FieldMaskingManager> fieldMaskingManagerProvider) {
        this.module = module;
        this.managerProvider = fieldMaskingManagerProvider;
    }

    @Override
    public FieldMasking get() {
        FieldMasking result = module.provideFieldMasking(managerProvider.get());
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static a<FieldMasking> create(
            FieldMaskingModule module, r.a.a<FieldMaskingManager> fieldMaskingManagerProvider) {
        return new FieldMaskingModule_ProvideFieldMaskingFactory(module, fieldMaskingManagerProvider);
    }
}
