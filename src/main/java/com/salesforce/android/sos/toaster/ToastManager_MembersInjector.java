package com.salesforce.android.sos.toaster;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.mask.FieldMasking;

import m.a;

import n.a.a.c;

public final class ToastManager_MembersInjector implements a<ToastManager> {

    public final r.a.a<c> mBusProvider;
    public final r.a.a<Toaster> mToasterProvider;
    public final r.a.a<FieldMasking> mFieldMaskingProvider;
    public final r.a.a<SosConfiguration> mSosConfigurationProvider;
    public final r.a.a<Lifecycle> mLifecycleProvider;
    public final r.a.a<ShareType> mShareTypeProvider;

    public ToastManager_MembersInjector(r.a.a<c> mBusProvider,
            r.a.a<Toaster> mToasterProvider,
            r.a.a<FieldMasking> mFieldMaskingProvider,
            r.a.a<SosConfiguration> mSosConfigurationProvider,
            r.a.a<Lifecycle> mLifecycleProvider,
            r.a.a<ShareType> mShareTypeProvider) {
        this.mBusProvider = mBusProvider;
        this.mToasterProvider = mToasterProvider;
        this.mFieldMaskingProvider = mFieldMaskingProvider;
        this.mSosConfigurationProvider = mSosConfigurationProvider;
        this.mLifecycleProvider = mLifecycleProvider;
        this.mShareTypeProvider = mShareTypeProvider;
    }

    @Override
    public void injectMembers(ToastManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mBus = mBusProvider.get();
        instance.mToaster = mToasterProvider.get();
        instance.mFieldMasking = mFieldMaskingProvider.get();
        instance.mSosConfiguration = mSosConfigurationProvider.get();
        instance.mLifecycle = mLifecycleProvider.get();
        instance.mShareType = mShareTypeProvider.get();
    }

    public static a<ToastManager> create(r.a.a<c> mBusProvider,
            r.a.a<Toaster> mToasterProvider,
            r.a.a<FieldMasking> mFieldMaskingProvider,
            r.a.a<SosConfiguration> mSosConfigurationProvider,
            r.a.a<Lifecycle> mLifecycleProvider,
            r.a.a<ShareType> mShareTypeProvider) {
        return new ToastManager_MembersInjector(mBusProvider,
                mToasterProvider,
                mFieldMaskingProvider,
                mSosConfigurationProvider,
                mLifecycleProvider,
                mShareTypeProvider);
    }
}
