/*
 * Fills the injectable fields of a VideoManager from sixteen Dagger providers held by this
 * MembersInjector. The providers are supplied once, through create or the constructor, and stored
 * in final fields; nothing is read from them until injectMembers runs. Each call to injectMembers
 * then pulls one value from every provider and writes it straight into the matching VideoManager
 * field, so those fields must be reachable from this package. The VideoManager must already exist,
 * and injecting one twice overwrites every field with fresh provider results.
 */
package com.salesforce.android.sos.video;

import javax.inject.Provider;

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

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

public final class VideoManager_MembersInjector implements MembersInjector<VideoManager> {
  /**
   * The providers are kept rather than their values, so each injection asks every provider again;
   * whether two VideoManagers share an object depends on how that provider is scoped.
   */
  public final Provider<EventBus> mBusProvider;

  public final Provider<Context> mContextProvider;

  public final Provider<Injector> mInjectorProvider;

  public final Provider<BaseCamera> mCameraProvider;

  public final Provider<CameraVideoSurface> mCameraVideoSurfaceProvider;

  public final Provider<CameraValidator> mCameraValidatorProvider;

  public final Provider<ScaleManager> mScaleManagerProvider;

  public final Provider<WindowSizeSource> mWindowSizeSourceProvider;

  public final Provider<ShareType> mShareTypeProvider;

  public final Provider<Lifecycle> mLifecycleProvider;

  public final Provider<Typeface> mTypefaceProvider;

  public final Provider<Resources> mResourcesProvider;

  public final Provider<AudioLevelView> mAudioLevelViewProvider;

  public final Provider<SessionInfoSource> mSessionInfoSourceProvider;

  public final Provider<SosConfiguration> mConfigurationProvider;

  /**
   * Supplies a boxed Integer that injectMembers unboxes into an int field; a null from this
   * provider would throw NullPointerException at that point.
   */
  public final Provider<Integer> mMicroViewMarginProvider;

  /**
   * Stores the providers without checking them, so a null provider shows up only later, as a
   * NullPointerException inside injectMembers.
   */
  public VideoManager_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<Context> mContextProvider,
      Provider<Injector> mInjectorProvider,
      Provider<BaseCamera> mCameraProvider,
      Provider<CameraVideoSurface> mCameraVideoSurfaceProvider,
      Provider<CameraValidator> mCameraValidatorProvider,
      Provider<ScaleManager> mScaleManagerProvider,
      Provider<WindowSizeSource> mWindowSizeSourceProvider,
      Provider<ShareType> mShareTypeProvider,
      Provider<Lifecycle> mLifecycleProvider,
      Provider<Typeface> mTypefaceProvider,
      Provider<Resources> mResourcesProvider,
      Provider<AudioLevelView> mAudioLevelViewProvider,
      Provider<SessionInfoSource> mSessionInfoSourceProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<Integer> mMicroViewMarginProvider) {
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
   * Static entry point that returns a new injector over the same sixteen providers, passed through
   * in the order the constructor takes them.
   */
  public static MembersInjector<VideoManager> create(
      Provider<EventBus> mBusProvider, 
      Provider<Context> mContextProvider, 
      Provider<Injector> mInjectorProvider, 
      Provider<BaseCamera> mCameraProvider, 
      Provider<CameraVideoSurface> mCameraVideoSurfaceProvider, 
      Provider<CameraValidator> mCameraValidatorProvider, 
      Provider<ScaleManager> mScaleManagerProvider, 
      Provider<WindowSizeSource> mWindowSizeSourceProvider, 
      Provider<ShareType> mShareTypeProvider, 
      Provider<Lifecycle> mLifecycleProvider, 
      Provider<Typeface> mTypefaceProvider, 
      Provider<Resources> mResourcesProvider, 
      Provider<AudioLevelView> mAudioLevelViewProvider, 
      Provider<SessionInfoSource> mSessionInfoSourceProvider, 
      Provider<SosConfiguration> mConfigurationProvider, 
      Provider<Integer> mMicroViewMarginProvider) {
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
    // Rejects a null target before any provider is called, so a failed injection triggers no
    // provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one provider at a time in declaration order; if a provider throws part
    // way, the fields before it are already set and the rest keep their old values.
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
    // Unboxes the provided Integer into the primitive field; for example, a provider returning 24
    // leaves mMicroViewMargin at 24.
    instance.mMicroViewMargin = mMicroViewMarginProvider.get().intValue();
  }
}
