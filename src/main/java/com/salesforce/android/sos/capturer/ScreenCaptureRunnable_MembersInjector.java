/*
 * Supplies a ScreenCaptureRunnable with its nine collaborators by taking each from its own
 * Provider and writing it straight into the runnable's fields. A caller builds the injector once,
 * through create or the constructor, which keeps the providers. It then calls injectMembers on
 * each runnable after constructing it. Nothing is set until that call, so the runnable's fields
 * stay null between construction and injection.
 */
package com.salesforce.android.sos.capturer;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.mask.FieldMasking;
import com.salesforce.android.sos.provider.AVProvider;
import com.salesforce.android.sos.tracker.ActivitySource;

import java.util.concurrent.Executor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenCaptureRunnable_MembersInjector
    implements MembersInjector<ScreenCaptureRunnable> {
  /**
   * The providers themselves are held, not their values, so every injectMembers call asks each one
   * again. Whether that yields a shared object or a new one is up to the provider.
   */
  public final Provider<AVProvider> mAVProvider;

  public final Provider<FieldMasking> mFieldMaskingProvider;

  public final Provider<ScreenChangeTracker> mScreenChangeTrackerProvider;

  public final Provider<Executor> mExecutorProvider;

  public final Provider<ActivitySource> mActivitySourceProvider;

  public final Provider<KeyboardOverlay> mKeyboardOverlayProvider;

  public final Provider<Extras> mExtrasProvider;

  public final Provider<SosConfiguration> mConfigurationProvider;

  public final Provider<Lifecycle> mLifecycleProvider;

  public ScreenCaptureRunnable_MembersInjector(
      Provider<AVProvider> aVProvider,
      Provider<FieldMasking> fieldMaskingProvider,
      Provider<ScreenChangeTracker> screenChangeTrackerProvider,
      Provider<Executor> executorProvider,
      Provider<ActivitySource> activitySourceProvider,
      Provider<KeyboardOverlay> keyboardOverlayProvider,
      Provider<Extras> extrasProvider,
      Provider<SosConfiguration> configurationProvider,
      Provider<Lifecycle> lifecycleProvider) {
    this.mAVProvider = aVProvider;
    this.mFieldMaskingProvider = fieldMaskingProvider;
    this.mScreenChangeTrackerProvider = screenChangeTrackerProvider;
    this.mExecutorProvider = executorProvider;
    this.mActivitySourceProvider = activitySourceProvider;
    this.mKeyboardOverlayProvider = keyboardOverlayProvider;
    this.mExtrasProvider = extrasProvider;
    this.mConfigurationProvider = configurationProvider;
    this.mLifecycleProvider = lifecycleProvider;
  }

  /**
   * Static entry point that returns a new injector over the same nine providers, passed in the
   * same order as the constructor parameters.
   */
  public static MembersInjector<ScreenCaptureRunnable> create(
      Provider<AVProvider> aVProvider,
      Provider<FieldMasking> fieldMaskingProvider,
      Provider<ScreenChangeTracker> screenChangeTrackerProvider,
      Provider<Executor> executorProvider,
      Provider<ActivitySource> activitySourceProvider,
      Provider<KeyboardOverlay> keyboardOverlayProvider,
      Provider<Extras> extrasProvider,
      Provider<SosConfiguration> configurationProvider,
      Provider<Lifecycle> lifecycleProvider) {
    return new ScreenCaptureRunnable_MembersInjector(
        aVProvider,
        fieldMaskingProvider,
        screenChangeTrackerProvider,
        executorProvider,
        activitySourceProvider,
        keyboardOverlayProvider,
        extrasProvider,
        configurationProvider,
        lifecycleProvider);
  }

  @Override
  public void injectMembers(ScreenCaptureRunnable instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get runs once per call, in the order of these lines. Its result replaces
    // whatever the field held before, so injecting the same runnable twice overwrites all nine
    // fields.
    instance.mAVProvider = mAVProvider.get();
    instance.mFieldMasking = mFieldMaskingProvider.get();
    instance.mScreenChangeTracker = mScreenChangeTrackerProvider.get();
    instance.mExecutor = mExecutorProvider.get();
    instance.mActivitySource = mActivitySourceProvider.get();
    instance.mKeyboardOverlay = mKeyboardOverlayProvider.get();
    instance.mExtras = mExtrasProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mLifecycle = mLifecycleProvider.get();
  }
}
