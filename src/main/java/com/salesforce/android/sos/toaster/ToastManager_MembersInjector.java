/*
 * Fills the six dependency fields of a ToastManager, each from its own Provider. injectMembers
 * rejects a null target first, then asks every provider once per injection, so a manager injected
 * twice gets whatever each provider hands out on the second call.
 */
package com.salesforce.android.sos.toaster;

import javax.inject.Provider;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.mask.FieldMasking;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class ToastManager_MembersInjector implements MembersInjector<ToastManager> {

    /**
     * Each provider below feeds the ToastManager field of the same name and is kept for the life
     * of the injector.
     */
    public final Provider<EventBus> mBusProvider;
    public final Provider<Toaster> mToasterProvider;
    public final Provider<FieldMasking> mFieldMaskingProvider;
    public final Provider<SosConfiguration> mSosConfigurationProvider;
    public final Provider<Lifecycle> mLifecycleProvider;
    public final Provider<ShareType> mShareTypeProvider;

    /**
     * Each parameter has a different type, so the compiler catches a provider passed in the wrong
     * position.
     */
    public ToastManager_MembersInjector(Provider<EventBus> mBusProvider,
            Provider<Toaster> mToasterProvider,
            Provider<FieldMasking> mFieldMaskingProvider,
            Provider<SosConfiguration> mSosConfigurationProvider,
            Provider<Lifecycle> mLifecycleProvider,
            Provider<ShareType> mShareTypeProvider) {
        this.mBusProvider = mBusProvider;
        this.mToasterProvider = mToasterProvider;
        this.mFieldMaskingProvider = mFieldMaskingProvider;
        this.mSosConfigurationProvider = mSosConfigurationProvider;
        this.mLifecycleProvider = mLifecycleProvider;
        this.mShareTypeProvider = mShareTypeProvider;
    }

    /**
     * The order of the assignments is the order in which the providers are asked; if a provider
     * throws, the earlier fields are already set and the later ones keep their previous values.
     */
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

    /**
     * Static helper that forwards to the constructor in the same parameter order.
     */
    public static MembersInjector<ToastManager> create(Provider<EventBus> mBusProvider,
            Provider<Toaster> mToasterProvider,
            Provider<FieldMasking> mFieldMaskingProvider,
            Provider<SosConfiguration> mSosConfigurationProvider,
            Provider<Lifecycle> mLifecycleProvider,
            Provider<ShareType> mShareTypeProvider) {
        return new ToastManager_MembersInjector(mBusProvider,
                mToasterProvider,
                mFieldMaskingProvider,
                mSosConfigurationProvider,
                mLifecycleProvider,
                mShareTypeProvider);
    }
}
