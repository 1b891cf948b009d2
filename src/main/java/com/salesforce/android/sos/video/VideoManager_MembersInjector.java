package com.salesforce.android.sos.video;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.camera.BaseCamera;
import com.salesforce.android.sos.camera.CameraValidator;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.client.SessionInfoSource;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.screen.WindowSizeSource;
import com.salesforce.android.sos.service.Injector;
import com.salesforce.android.sos.ui.nonblocking.views.AudioLevelView;
import com.salesforce.android.sos.video.views.CameraVideoSurface;

import m.a;

import n.a.a.c;

/**
 * Assigns each VideoManager member from its matching source field. All sixteen fields are final
 * and set only by the constructor.
 */
public final class VideoManager_MembersInjector implements a<VideoManager> {
  public final r.a.a<c> mBusProvider;

  public final r.a.a<Context> mContextProvider;

  public final r.a.a<Injector> mInjectorProvider;

  public final r.a.a<BaseCamera> mCameraProvider;

  public final r.a.a<CameraVideoSurface> mCameraVideoSurfaceProvider;

  public final r.a.a<CameraValidator> mCameraValidatorProvider;

  public final r.a.a<ScaleManager> mScaleManagerProvider;

  public final r.a.a<WindowSizeSource> mWindowSizeSourceProvider;

  public final r.a.a<ShareType> mShareTypeProvider;

  public final r.a.a<Lifecycle> mLifecycleProvider;

  public final r.a.a<Typeface> mTypefaceProvider;

  public final r.a.a<Resources> mResourcesProvider;

  public final r.a.a<AudioLevelView> mAudioLevelViewProvider;

  public final r.a.a<SessionInfoSource> mSessionInfoSourceProvider;

  public final r.a.a<SosConfiguration> mConfigurationProvider;

  public final r.a.a<Integer> mMicroViewMarginProvider;

  /**
   * Stores the sources as given. None is checked for null here, so a null source fails only when
   * injectMembers calls get() on it.
   */
  public VideoManager_MembersInjector(
      r.a.a<c> mBusProvider,
      r.a.a<Context> mContextProvider,
      r.a.a<Injector> mInjectorProvider,
      r.a.a<BaseCamera> mCameraProvider,
      r.a.a<CameraVideoSurface> mCameraVideoSurfaceProvider,
      r.a.a<CameraValidator> mCameraValidatorProvider,
      r.a.a<ScaleManager> mScaleManagerProvider,
      r.a.a<WindowSizeSource> mWindowSizeSourceProvider,
      r.a.a<ShareType> mShareTypeProvider,
      r.a.a<Lifecycle> mLifecycleProvider,
      r.a.a<Typeface> mTypefaceProvider,
      r.a.a<Resources> mResourcesProvider,
      r.a.a<AudioLevelView> mAudioLevelViewProvider,
      r.a.a<SessionInfoSource> mSessionInfoSourceProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<Integer> mMicroViewMarginProvider) {
    this.mBusProvider = mBusProvider;
    this.mContextProvider = mContextProvider;
    this.mInjectorProvider = mInjectorProvider;
    this.mCameraProvider = mCameraProvider;
    this.mCameraVideoSurfaceProvider = mCameraVideoSurfaceProvider;
    this.mCameraValidatorProvider = mCameraValidatorProvider;
    this.mScaleManagerProvider = mScaleManagerProvider;
    this.mWindowSizeSourceProvider = mWindowSizeSourceProvider;
    this.mShareTypeProvider = mShareTypeProvider;
    this.mLifecycleProvider = mLifecycleProvider;
    this.mTypefaceProvider = mTypefaceProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mAudioLevelViewProvider = mAudioLevelViewProvider;
    this.mSessionInfoSourceProvider = mSessionInfoSourceProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mMicroViewMarginProvider = mMicroViewMarginProvider;
  }

  /**
   * Adds nothing over the constructor. Every parameter has a distinct type argument, so passing
   * them out of order does not compile.
   */
  public static a<VideoManager> create(
      r.a.a<c> mBusProvider, 
      r.a.a<Context> mContextProvider, 
      r.a.a<Injector> mInjectorProvider, 
      r.a.a<BaseCamera> mCameraProvider, 
      r.a.a<CameraVideoSurface> mCameraVideoSurfaceProvider, 
      r.a.a<CameraValidator> mCameraValidatorProvider, 
      r.a.a<ScaleManager> mScaleManagerProvider, 
      r.a.a<WindowSizeSource> mWindowSizeSourceProvider, 
      r.a.a<ShareType> mShareTypeProvider, 
      r.a.a<Lifecycle> mLifecycleProvider, 
      r.a.a<Typeface> mTypefaceProvider, 
      r.a.a<Resources> mResourcesProvider, 
      r.a.a<AudioLevelView> mAudioLevelViewProvider, 
      r.a.a<SessionInfoSource> mSessionInfoSourceProvider, 
      r.a.a<SosConfiguration> mConfigurationProvider, 
      r.a.a<Integer> mMicroViewMarginProvider) {
    return new VideoManager_MembersInjector(
        mBusProvider, 
        mContextProvider, 
        mInjectorProvider, 
        mCameraProvider, 
        mCameraVideoSurfaceProvider, 
        mCameraValidatorProvider, 
        mScaleManagerProvider, 
        mWindowSizeSourceProvider, 
        mShareTypeProvider, 
        mLifecycleProvider, 
        mTypefaceProvider, 
        mResourcesProvider, 
        mAudioLevelViewProvider, 
        mSessionInfoSourceProvider, 
        mConfigurationProvider, 
        mMicroViewMarginProvider);
  }

  @Override
  public void injectMembers(VideoManager instance) {
    // Rejects a null target before any get() runs, so no source is queried for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this fixed order, with one get() call per source on every injection. If
    // a get() throws, earlier fields stay assigned and later ones keep their previous values.
    instance.mBus = mBusProvider.get();
    instance.mContext = mContextProvider.get();
    instance.mInjector = mInjectorProvider.get();
    instance.mCamera = mCameraProvider.get();
    instance.mCameraVideoSurface = mCameraVideoSurfaceProvider.get();
    instance.mCameraValidator = mCameraValidatorProvider.get();
    instance.mScaleManager = mScaleManagerProvider.get();
    instance.mWindowSizeSource = mWindowSizeSourceProvider.get();
    instance.mShareType = mShareTypeProvider.get();
    instance.mLifecycle = mLifecycleProvider.get();
    instance.mTypeface = mTypefaceProvider.get();
    instance.mResources = mResourcesProvider.get();
    instance.mAudioLevelView = mAudioLevelViewProvider.get();
    instance.mSessionInfoSource = mSessionInfoSourceProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    // Unboxes into an int field. A null Integer from the source throws NullPointerException here.
    instance.mMicroViewMargin = mMicroViewMarginProvider.get().intValue();
  }
}
