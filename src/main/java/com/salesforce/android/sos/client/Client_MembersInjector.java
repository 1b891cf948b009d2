package com.salesforce.android.sos.client;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.camera.BaseCamera;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.screen.OrientationSource;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.service.SosService;

import m.a;

import n.a.a.c;

public final class Client_MembersInjector implements a<Client> {
  public final r.a.a<c> mBusProvider;

  public final r.a.a<SosConfiguration> mConfigurationProvider;

  public final r.a.a<SosService> mServiceProvider;

  public final r.a.a<ShareType> mShareTypeProvider;

  public final r.a.a<ScaleManager> mScaleManagerProvider;

  public final r.a.a<OrientationSource> mOrientationProvider;

  public final r.a.a<BaseCamera> mCameraProvider;

  public Client_MembersInjector(
      r.a.a<c> mBusProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<SosService> mServiceProvider,
      r.a.a<ShareType> mShareTypeProvider,
      r.a.a<ScaleManager> mScaleManagerProvider,
      r.a.a<OrientationSource> mOrientationProvider,
      r.a.a<BaseCamera> mCameraProvider) {
    this.mBusProvider = mBusProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mServiceProvider = mServiceProvider;
    this.mShareTypeProvider = mShareTypeProvider;
    this.mScaleManagerProvider = mScaleManagerProvider;
    this.mOrientationProvider = mOrientationProvider;
    this.mCameraProvider = mCameraProvider;
  }

  @Override
  public void injectMembers(Client instance) {
    // A null target throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked exactly once per injection, in field order, and the public fields are
    // assigned directly. Client relies on all of them being set before setup() or
    // buildInitialMeta() runs.
    instance.mBus = mBusProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mService = mServiceProvider.get();
    instance.mShareType = mShareTypeProvider.get();
    instance.mScaleManager = mScaleManagerProvider.get();
    instance.mOrientation = mOrientationProvider.get();
    instance.mCamera = mCameraProvider.get();
  }

  public static a<Client> create(
      r.a.a<c> mBusProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<SosService> mServiceProvider,
      r.a.a<ShareType> mShareTypeProvider,
      r.a.a<ScaleManager> mScaleManagerProvider,
      r.a.a<OrientationSource> mOrientationProvider,
      r.a.a<BaseCamera> mCameraProvider) {
    // Providers are only stored here; none is asked until injectMembers runs.
    return new Client_MembersInjector(
        mBusProvider,
        mConfigurationProvider,
        mServiceProvider,
        mShareTypeProvider,
        mScaleManagerProvider,
        mOrientationProvider,
        mCameraProvider);
  }
}
