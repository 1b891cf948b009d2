package com.salesforce.android.sos.mask;

import android.os.Handler;
import android.util.SparseBooleanArray;

import com.salesforce.android.sos.capturer.ShareType;

import m.a;

import n.a.a.c;

public final class FieldMaskingManager_MembersInjector implements a<FieldMaskingManager> {

    public final r.a.a<ShareType> mShareTypeProvider;
    public final r.a.a<SparseBooleanArray> mMaskedFieldsProvider;
    public final r.a.a<c> mBusProvider;
    public final r.a.a<Handler> mHandlerProvider;

    public FieldMaskingManager_MembersInjector(
            r.a.a<ShareType> shareTypeProvider,
            r.a.a<SparseBooleanArray> maskedFieldsProvider,
            r.a.a<c> busProvider,
            r.a.a<Handler> handlerProvider) {
        this.mShareTypeProvider = shareTypeProvider;
        this.mMaskedFieldsProvider = maskedFieldsProvider;
        this.mBusProvider = busProvider;
        this.mHandlerProvider = handlerProvider;
    }

    @Override
    public void injectMembers(FieldMaskingManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mShareType = mShareTypeProvider.get();
        instance.mMaskedFields = mMaskedFieldsProvider.get();
        instance.mBus = mBusProvider.get();
        instance.mHandler = mHandlerProvider.get();
    }

    public static a<FieldMaskingManager> create(
            r.a.a<ShareType> shareTypeProvider,
            r.a.a<SparseBooleanArray> maskedFieldsProvider,
            r.a.a<c> busProvider,
            r.a.a<Handler> handlerProvider) {
        return new FieldMaskingManager_MembersInjector(
        shareTypeProvider,
        maskedFieldsProvider,
        busProvider,
        handlerProvider);
    }
}
