/*
 * Dagger members injector that sets the Context, SosConfiguration and SDK version fields of a
 * CameraValidator from providers. CameraValidator_Factory creates the instance and passes it here;
 * without this injection, the validator's checks would run against null fields.
 */
package com.salesforce.android.sos.camera;

import javax.inject.Provider;

import android.content.Context;

import com.salesforce.android.sos.api.SosConfiguration;

import dagger.MembersInjector;

public final class CameraValidator_MembersInjector implements MembersInjector<CameraValidator> {
    public final Provider<Context> mContextProvider;
    public final Provider<SosConfiguration> mConfigurationProvider;
    /**
     * The SDK version it supplies picks which permission check isCameraPermitted uses; values at
     * or above Build.VERSION_CODES.M select checkSelfPermission.
     */
    public final Provider<Integer> mCurrentDeviceSdkVersionProvider;

    public CameraValidator_MembersInjector(
            Provider<Context> mContextProvider,
            Provider<SosConfiguration> mConfigurationProvider,
            Provider<Integer> mCurrentDeviceSdkVersionProvider) {
        this.mContextProvider = mContextProvider;
        this.mConfigurationProvider = mConfigurationProvider;
        this.mCurrentDeviceSdkVersionProvider = mCurrentDeviceSdkVersionProvider;
    }

    public static MembersInjector<CameraValidator> create(
            Provider<Context> mContextProvider,
            Provider<SosConfiguration> mConfigurationProvider,
            Provider<Integer> mCurrentDeviceSdkVersionProvider) {
        return new CameraValidator_MembersInjector(
                mContextProvider, mConfigurationProvider, mCurrentDeviceSdkVersionProvider);
    }

    @Override
    public void injectMembers(CameraValidator instance) {
        // A null instance fails before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mContext = mContextProvider.get();
        instance.mConfiguration = mConfigurationProvider.get();
        // The provider returns an Integer that is unboxed into the int field, so a null from the
        // provider would throw NullPointerException.
        instance.mCurrentDeviceSdkVersion = mCurrentDeviceSdkVersionProvider.get();
    }
}
