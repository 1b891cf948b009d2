package com.salesforce.android.sos.capturer;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.camera.BaseCamera;
import com.salesforce.android.sos.provider.AVProvider;

import java.util.concurrent.Executor;

import m.a;

/**
 * Fills the injected fields of CameraCaptureRunnable from their providers. It fetches each value
 * at injection time, not on later use.
 */
public final class CameraCaptureRunnable_MembersInjector
    implements a<CameraCaptureRunnable> {
  public final r.a.a<AVProvider> mAVProvider;
  public final r.a.a<BaseCamera> mCameraProvider;
  public final r.a.a<Executor> mExecutorProvider;
  public final r.a.a<SosConfiguration> mConfigurationProvider;

  public CameraCaptureRunnable_MembersInjector(
      r.a.a<AVProvider> mAVProvider,
      r.a.a<BaseCamera> mCameraProvider,
      r.a.a<Executor> mExecutorProvider,
      r.a.a<SosConfiguration> mConfigurationProvider) {
    this.mAVProvider = mAVProvider;
    this.mCameraProvider = mCameraProvider;
    this.mExecutorProvider = mExecutorProvider;
    this.mConfigurationProvider = mConfigurationProvider;
  }

  public static a<CameraCaptureRunnable> create(
      r.a.a<AVProvider> mAVProvider,
      r.a.a<BaseCamera> mCameraProvider,
      r.a.a<Executor> mExecutorProvider,
      r.a.a<SosConfiguration> mConfigurationProvider) {
    return new CameraCaptureRunnable_MembersInjector(
        mAVProvider, mCameraProvider, mExecutorProvider, mConfigurationProvider);
  }

  @Override
  public void injectMembers(CameraCaptureRunnable instance) {
    // Fails right away on null rather than leaving a half-built instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order, and mCamera may be null if its provider yields null.
    // setup and the frame fetch depend on these fields.
    instance.mAVProvider = mAVProvider.get();
    instance.mCamera = mCameraProvider.get();
    instance.mExecutor = mExecutorProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
  }
}
