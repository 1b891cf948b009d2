package com.salesforce.android.sos.camera;

import android.content.Context;

import com.salesforce.android.sos.api.SosConfiguration;

import m.a;

public final class CameraValidator_MembersInjector implements a<CameraValidator> {
    public final r.a.a<Context> mContextProvider;
    public final r.a.a<SosConfiguration> mConfigurationProvider;
    public final r.a.a<Integer> mCurrentDeviceSdkVersionProvider;

    public CameraValidator_MembersInjector(
            r.a.a<Context> mContextProvider,
            r.a.a<SosConfiguration> mConfigurationProvider,
            r.a.a<Integer> mCurrentDeviceSdkVersionProvider) {
        this.mContextProvider = mContextProvider;
        this.mConfigurationProvider = mConfigurationProvider;
        this.mCurrentDeviceSdkVersionProvider = mCurrentDeviceSdkVersionProvider;
    }

    public static a<CameraValidator> create(
            r.a.a<Context> mContextProvider,
            r.a.a<SosConfiguration> mConfigurationProvider,
            r.a.a<Integer> mCurrentDeviceSdkVersionProvider) {
        return new CameraValidator_MembersInjector(
                mContextProvider, mConfigurationProvider, mCurrentDeviceSdkVersionProvider);
    }

    @Override
    public void injectMembers(CameraValidator instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mContext = mContextProvider.get();
        instance.mConfiguration = mConfigurationProvider.get();
        instance.mCurrentDeviceSdkVersion = mCurrentDeviceSdkVersionProvider.get();
    }
}
