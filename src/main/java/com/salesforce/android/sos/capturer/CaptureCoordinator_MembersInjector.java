/*
 * Holds one Provider per CaptureCoordinator dependency and copies values from them into a
 * coordinator's public fields. Most providers are resolved once at injection time, so the
 * coordinator keeps a single EventBus, ScaleManager, Handler and so on. The two runnable providers
 * are stored as providers themselves, which lets the coordinator obtain fresh screen or camera
 * runnables later when the share type changes. The factory calls injectMembers right after
 * construction.
 */
package com.salesforce.android.sos.capturer;

import android.os.Handler;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.tracker.ActivitySource;

import dagger.MembersInjector;

import javax.inject.Provider;

import de.greenrobot.event.EventBus;

public final class CaptureCoordinator_MembersInjector implements MembersInjector<CaptureCoordinator> {
  public final Provider<EventBus> mBusProvider;

  public final Provider<ActivitySource> mActivitySourceProvider;

  public final Provider<ScaleManager> mScaleManagerProvider;

  public final Provider<SosConfiguration> mConfigurationProvider;

  public final Provider<ScreenCaptureRunnable> mScreenCaptureRunnableProvider;

  public final Provider<CameraCaptureRunnable> mCameraCaptureRunnableProvider;

  public final Provider<NetworkTestRunnable> mNetworkTestRunnableProvider;

  public final Provider<ShareType> mShareTypeProvider;

  public final Provider<Handler> mHandlerProvider;

  public final Provider<Lifecycle> mLifecycleProvider;

  /**
   * Stores the providers without calling them; no dependency is created until injectMembers runs.
   */
  public CaptureCoordinator_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<ActivitySource> mActivitySourceProvider,
      Provider<ScaleManager> mScaleManagerProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<ScreenCaptureRunnable> mScreenCaptureRunnableProvider,
      Provider<CameraCaptureRunnable> mCameraCaptureRunnableProvider,
      Provider<NetworkTestRunnable> mNetworkTestRunnableProvider,
      Provider<ShareType> mShareTypeProvider,
      Provider<Handler> mHandlerProvider,
      Provider<Lifecycle> mLifecycleProvider) {
    this.mBusProvider = mBusProvider;
    this.mActivitySourceProvider = mActivitySourceProvider;
    this.mScaleManagerProvider = mScaleManagerProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mScreenCaptureRunnableProvider = mScreenCaptureRunnableProvider;
    this.mCameraCaptureRunnableProvider = mCameraCaptureRunnableProvider;
    this.mNetworkTestRunnableProvider = mNetworkTestRunnableProvider;
    this.mShareTypeProvider = mShareTypeProvider;
    this.mHandlerProvider = mHandlerProvider;
    this.mLifecycleProvider = mLifecycleProvider;
  }

  @Override
  public void injectMembers(CaptureCoordinator instance) {
    // Fails fast on a null target rather than throwing partway through the field assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mActivitySource = mActivitySourceProvider.get();
    instance.mScaleManager = mScaleManagerProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    // Passed as providers, not instances: the coordinator calls get on these when it must switch
    // to a different runnable class, and reuses its current runnable when the class already
    // matches.
    instance.mScreenCaptureRunnableProvider = mScreenCaptureRunnableProvider;
    instance.mCameraCaptureRunnableProvider = mCameraCaptureRunnableProvider;
    // Resolved once here, so the same network-test runnable instance is reused every time the
    // lifecycle enters the network test.
    instance.mNetworkTestRunnable = mNetworkTestRunnableProvider.get();
    instance.mShareType = mShareTypeProvider.get();
    // This is the Handler the coordinator posts its capture runnable to; the order of these
    // assignments does not matter because none of them reads another.
    instance.mHandler = mHandlerProvider.get();
    instance.mLifecycle = mLifecycleProvider.get();
  }

  public static MembersInjector<CaptureCoordinator> create(
      Provider<EventBus> mBusProvider,
      Provider<ActivitySource> mActivitySourceProvider,
      Provider<ScaleManager> mScaleManagerProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<ScreenCaptureRunnable> mScreenCaptureRunnableProvider,
      Provider<CameraCaptureRunnable> mCameraCaptureRunnableProvider,
      Provider<NetworkTestRunnable> mNetworkTestRunnableProvider,
      Provider<ShareType> mShareTypeProvider,
      Provider<Handler> mHandlerProvider,
      Provider<Lifecycle> mLifecycleProvider) {
    // Same as calling the constructor with the same ten providers in the same order.
    return new CaptureCoordinator_MembersInjector(mBusProvider, mActivitySourceProvider, mScaleManagerProvider, mConfigurationProvider, mScreenCaptureRunnableProvider, mCameraCaptureRunnableProvider, mNetworkTestRunnableProvider, mShareTypeProvider, mHandlerProvider, mLifecycleProvider);
  }
}
