/*
 * Dagger members injector that assigns a FieldMaskingManager's share type, mask map, event bus and
 * handler from four providers. Each injectMembers call asks every provider for a value, so whether
 * instances are shared depends on those providers. create is a static shortcut for the
 * constructor.
 */
package com.salesforce.android.sos.mask;

import javax.inject.Provider;

import android.os.Handler;
import android.util.SparseBooleanArray;

import com.salesforce.android.sos.capturer.ShareType;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class FieldMaskingManager_MembersInjector implements MembersInjector<FieldMaskingManager> {

    public final Provider<ShareType> mShareTypeProvider;
    public final Provider<SparseBooleanArray> mMaskedFieldsProvider;
    public final Provider<EventBus> mBusProvider;
    public final Provider<Handler> mHandlerProvider;

    public FieldMaskingManager_MembersInjector(
            Provider<ShareType> shareTypeProvider,
            Provider<SparseBooleanArray> maskedFieldsProvider,
            Provider<EventBus> busProvider,
            Provider<Handler> handlerProvider) {
        this.mShareTypeProvider = shareTypeProvider;
        this.mMaskedFieldsProvider = maskedFieldsProvider;
        this.mBusProvider = busProvider;
        this.mHandlerProvider = handlerProvider;
    }

    @Override
    public void injectMembers(FieldMaskingManager instance) {
        // Rejects a null target with a NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mShareType = mShareTypeProvider.get();
        // If this provider is backed by the module's factory, each injected manager receives its
        // own new empty SparseBooleanArray.
        instance.mMaskedFields = mMaskedFieldsProvider.get();
        instance.mBus = mBusProvider.get();
        instance.mHandler = mHandlerProvider.get();
    }

    public static MembersInjector<FieldMaskingManager> create(
            Provider<ShareType> shareTypeProvider,
            Provider<SparseBooleanArray> maskedFieldsProvider,
            Provider<EventBus> busProvider,
            Provider<Handler> handlerProvider) {
        return new FieldMaskingManager_MembersInjector(
        shareTypeProvider,
        maskedFieldsProvider,
        busProvider,
        handlerProvider);
    }
}
