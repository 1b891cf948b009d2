/*
 * Fills the nine dependency fields of a DrawingManager from providers given at construction. The
 * factory creates the manager and then calls injectMembers, so every field is set before the
 * manager is returned for setup() or any event handler to use. Each provider's get() is called
 * once per injection, so whether two managers share an instance depends on the providers, not on
 * this class.
 */
package com.salesforce.android.sos.drawing;

import android.content.Context;
import android.content.res.Resources;

import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.screen.WindowSizeSource;
import com.salesforce.android.sos.tracker.ActivitySource;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

public final class DrawingManager_MembersInjector implements MembersInjector<DrawingManager> {
  public final Provider<Context> mContextProvider;
  public final Provider<EventBus> mBusProvider;
  public final Provider<SosDrawView> mSosDrawViewProvider;
  public final Provider<Resources> mResourcesProvider;
  public final Provider<ActivitySource> mActivitySourceProvider;
  public final Provider<Lifecycle> mLifecycleProvider;
  public final Provider<ScaleManager> mScaleManagerProvider;
  public final Provider<WindowSizeSource> mWindowSizeSourceProvider;
  public final Provider<ShareType> mShareTypeProvider;

  /**
   * Providers are stored, not called, so no dependency is resolved until injectMembers runs.
   */
  public DrawingManager_MembersInjector(
      Provider<Context> mContextProvider,
      Provider<EventBus> mBusProvider,
      Provider<SosDrawView> mSosDrawViewProvider,
      Provider<Resources> mResourcesProvider,
      Provider<ActivitySource> mActivitySourceProvider,
      Provider<Lifecycle> mLifecycleProvider,
      Provider<ScaleManager> mScaleManagerProvider,
      Provider<WindowSizeSource> mWindowSizeSourceProvider,
      Provider<ShareType> mShareTypeProvider) {
    this.mContextProvider = mContextProvider;
    this.mBusProvider = mBusProvider;
    this.mSosDrawViewProvider = mSosDrawViewProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mActivitySourceProvider = mActivitySourceProvider;
    this.mLifecycleProvider = mLifecycleProvider;
    this.mScaleManagerProvider = mScaleManagerProvider;
    this.mWindowSizeSourceProvider = mWindowSizeSourceProvider;
    this.mShareTypeProvider = mShareTypeProvider;
  }

  @Override
  public void injectMembers(DrawingManager instance) {
    // Rejects a null target at once with a clear message, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are assigned straight into DrawingManager's public fields, and a provider's result is
    // stored without a null check, unlike the Path factory.
    instance.mContext = mContextProvider.get();
    instance.mBus = mBusProvider.get();
    // DrawingManager later calls initialize on this view in setup(), passing itself as listener,
    // so the view's paint and listener are unset until then.
    instance.mSosDrawView = mSosDrawViewProvider.get();
    instance.mResources = mResourcesProvider.get();
    instance.mActivitySource = mActivitySourceProvider.get();
    instance.mLifecycle = mLifecycleProvider.get();
    instance.mScaleManager = mScaleManagerProvider.get();
    instance.mWindowSizeSource = mWindowSizeSourceProvider.get();
    instance.mShareType = mShareTypeProvider.get();
  }

  /**
   * Static creator for wiring code; it only forwards the nine providers to the constructor.
   */
  public static MembersInjector<DrawingManager> create(
      Provider<Context> mContextProvider,
      Provider<EventBus> mBusProvider,
      Provider<SosDrawView> mSosDrawViewProvider,
      Provider<Resources> mResourcesProvider,
      Provider<ActivitySource> mActivitySourceProvider,
      Provider<Lifecycle> mLifecycleProvider,
      Provider<ScaleManager> mScaleManagerProvider,
      Provider<WindowSizeSource> mWindowSizeSourceProvider,
      Provider<ShareType> mShareTypeProvider) {
    return new DrawingManager_MembersInjector(
        mContextProvider,
        mBusProvider,
        mSosDrawViewProvider,
        mResourcesProvider,
        mActivitySourceProvider,
        mLifecycleProvider,
        mScaleManagerProvider,
        mWindowSizeSourceProvider,
        mShareTypeProvider);
  }
}
