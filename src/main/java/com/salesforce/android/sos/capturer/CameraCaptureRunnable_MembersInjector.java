/*
 * Fills the AV provider, camera, executor and configuration fields of a CameraCaptureRunnable from
 * four Dagger providers. The providers are held from construction, and injectMembers asks each one
 * for a value on every call, so whether runnables share a camera or executor depends on how those
 * providers are scoped. A null target raises NullPointerException before any field is set.
 */
package com.salesforce.android.sos.capturer;

import javax.inject.Provider;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.camera.BaseCamera;
import com.salesforce.android.sos.provider.AVProvider;

import java.util.concurrent.Executor;

import dagger.MembersInjector;

public final class CameraCaptureRunnable_MembersInjector
    implements MembersInjector<CameraCaptureRunnable> {
  public final Provider<AVProvider> mAVProvider;
  public final Provider<BaseCamera> mCameraProvider;
  public final Provider<Executor> mExecutorProvider;
  public final Provider<SosConfiguration> mConfigurationProvider;

  public CameraCaptureRunnable_MembersInjector(
      Provider<AVProvider> mAVProvider,
      Provider<BaseCamera> mCameraProvider,
      Provider<Executor> mExecutorProvider,
      Provider<SosConfiguration> mConfigurationProvider) {
    this.mAVProvider = mAVProvider;
    this.mCameraProvider = mCameraProvider;
    this.mExecutorProvider = mExecutorProvider;
    this.mConfigurationProvider = mConfigurationProvider;
  }

  public static MembersInjector<CameraCaptureRunnable> create(
      Provider<AVProvider> mAVProvider,
      Provider<BaseCamera> mCameraProvider,
      Provider<Executor> mExecutorProvider,
      Provider<SosConfiguration> mConfigurationProvider) {
    return new CameraCaptureRunnable_MembersInjector(
        mAVProvider, mCameraProvider, mExecutorProvider, mConfigurationProvider);
  }

  @Override
  public void injectMembers(CameraCaptureRunnable instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, which relies on them being reachable from this package. setup
    // reads the provider, configuration and camera, and run reads the camera and executor.
    instance.mAVProvider = mAVProvider.get();
    instance.mCamera = mCameraProvider.get();
    instance.mExecutor = mExecutorProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
  }
}
