/*
 * Fills the dependency fields of an already constructed SosService from Dagger providers. A
 * MembersInjector<Service> and 42 Provider objects are passed to create or the constructor and
 * kept in final fields. They are read only when injectMembers runs. On each injection the
 * Service-level injector runs first. Then every provider's get() is called once, and each result
 * is written straight into the matching SosService field, in the fixed order of the field list.
 * Nothing is cached here, so whether two injections share objects depends on how each provider was
 * bound.
 */
package com.salesforce.android.sos.service;

import javax.inject.Provider;

import android.app.Service;
import android.os.Handler;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosOptions;
import com.salesforce.android.sos.av.AVPublisherManager;
import com.salesforce.android.sos.av.AVSessionManager;
import com.salesforce.android.sos.av.AVSubscriberManager;
import com.salesforce.android.sos.capturer.CaptureCoordinator;
import com.salesforce.android.sos.capturer.ScreenChangeTracker;
import com.salesforce.android.sos.capturer.ShareTypeManager;
import com.salesforce.android.sos.client.SessionClient;
import com.salesforce.android.sos.container.ContainerManager;
import com.salesforce.android.sos.dialog.DialogController;
import com.salesforce.android.sos.drawing.DrawingManager;
import com.salesforce.android.sos.lifecycle.LifecycleEvaluator;
import com.salesforce.android.sos.mask.FieldMaskingManager;
import com.salesforce.android.sos.monitor.ConnectionMonitor;
import com.salesforce.android.sos.networkcheck.NetworkCheckManager;
import com.salesforce.android.sos.onboarding.OnboardingManager;
import com.salesforce.android.sos.onboarding.PermissionsManager;
import com.salesforce.android.sos.phone.PhoneListener;
import com.salesforce.android.sos.screen.DisplaySizeTracker;
import com.salesforce.android.sos.screen.OrientationReceiver;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.screen.WindowSizeTracker;
import com.salesforce.android.sos.signals.AgentToaster;
import com.salesforce.android.sos.signals.SignalProxy;
import com.salesforce.android.sos.sound.SoundManager;
import com.salesforce.android.sos.state.BackgroundTracker;
import com.salesforce.android.sos.state.BatteryLevelTracker;
import com.salesforce.android.sos.state.DataUsageTracker;
import com.salesforce.android.sos.state.HoldStateTracker;
import com.salesforce.android.sos.state.MuteStateTracker;
import com.salesforce.android.sos.state.PublicStateTracker;
import com.salesforce.android.sos.toaster.ToastManager;
import com.salesforce.android.sos.tracker.ActivityTracker;
import com.salesforce.android.sos.ui.RenderManager;
import com.salesforce.android.sos.video.VideoManager;

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

/**
 * Holds no changing state: every field is final and set once by the constructor, so one instance
 * can serve any number of injectMembers calls.
 */
public final class SosService_MembersInjector implements MembersInjector<SosService> {
  /**
   * Injector for the members SosService gets from android.app.Service; injectMembers calls it
   * before touching any SosService field.
   */
  public final MembersInjector<Service> supertypeInjector;
  /**
   * Each provider below feeds exactly one SosService field of the same type. They are public
   * final, so other code can read them but cannot replace them after construction.
   */
  public final Provider<EventBus> mBusProvider;
  /**
   * SosBinder, ServiceNotificationManager, EndReasonTracker and UncaughtExceptionHandler have no
   * import, so they are types of this same package.
   */
  public final Provider<SosBinder> mBinderProvider;
  public final Provider<SosOptions> mOptionsProvider;
  public final Provider<SosConfiguration> mConfigurationProvider;
  public final Provider<Handler> mHandlerProvider;
  /**
   * Provider names follow the SosService field they fill, not the type: this one feeds mTracker,
   * mClientProvider feeds mClient, mLifecycleProvider feeds mLifecycle, and
   * mSubscriberManagerProvider and mPublisherManagerProvider feed the AV subscriber and publisher
   * fields.
   */
  public final Provider<ActivityTracker> mTrackerProvider;
  public final Provider<SessionClient> mClientProvider;
  public final Provider<CaptureCoordinator> mCaptureCoordinatorProvider;
  /**
   * The simple name resolves to this package's own UncaughtExceptionHandler class, not the nested
   * Thread.UncaughtExceptionHandler interface. That interface is never imported, and this class is
   * not inside Thread.
   */
  public final Provider<UncaughtExceptionHandler> mUncaughtExceptionHandlerProvider;
  public final Provider<ServiceNotificationManager> mServiceNotificationManagerProvider;
  public final Provider<OrientationReceiver> mOrientationReceiverProvider;
  public final Provider<BackgroundTracker> mBackgroundTrackerProvider;
  public final Provider<DialogController> mDialogControllerProvider;
  public final Provider<SignalProxy> mSignalProxyProvider;
  public final Provider<DrawingManager> mDrawingManagerProvider;
  public final Provider<AVSessionManager> mAVSessionManagerProvider;
  public final Provider<ContainerManager> mContainerManagerProvider;
  public final Provider<ToastManager> mToastManagerProvider;
  public final Provider<LifecycleEvaluator> mLifecycleProvider;
  public final Provider<PhoneListener> mPhoneListenerProvider;
  public final Provider<AgentToaster> mAgentToasterProvider;
  public final Provider<ShareTypeManager> mShareTypeManagerProvider;
  public final Provider<NetworkCheckManager> mNetworkCheckManagerProvider;
  public final Provider<ScreenChangeTracker> mScreenChangeTrackerProvider;
  public final Provider<FieldMaskingManager> mFieldMaskingManagerProvider;
  public final Provider<DataUsageTracker> mDataUsageTrackerProvider;
  public final Provider<BatteryLevelTracker> mBatteryLevelTrackerProvider;
  public final Provider<SoundManager> mSoundManagerProvider;
  public final Provider<EndReasonTracker> mEndReasonTrackerProvider;
  public final Provider<OnboardingManager> mOnboardingManagerProvider;
  public final Provider<PermissionsManager> mPermissionsManagerProvider;
  public final Provider<AVSubscriberManager> mSubscriberManagerProvider;
  public final Provider<PublicStateTracker> mPublicStateTrackerProvider;
  public final Provider<HoldStateTracker> mHoldStateTrackerProvider;
  public final Provider<MuteStateTracker> mMuteStateTrackerProvider;
  public final Provider<VideoManager> mVideoManagerProvider;
  public final Provider<ConnectionMonitor> mConnectionMonitorProvider;
  public final Provider<AVPublisherManager> mPublisherManagerProvider;
  public final Provider<RenderManager> mRenderManagerProvider;
  public final Provider<DisplaySizeTracker> mDisplaySizeTrackerProvider;
  public final Provider<WindowSizeTracker> mWindowSizeTrackerProvider;
  public final Provider<ScaleManager> mScaleManagerProvider;

  /**
   * Stores each argument unchanged, with no null checks. A null provider is only noticed when
   * injectMembers calls get() on it and throws NullPointerException, and by then the earlier
   * fields have already been assigned.
   */
  public SosService_MembersInjector(
      MembersInjector<Service> supertypeInjector,
      Provider<EventBus> mBusProvider,
      Provider<SosBinder> mBinderProvider,
      Provider<SosOptions> mOptionsProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<Handler> mHandlerProvider,
      Provider<ActivityTracker> mTrackerProvider,
      Provider<SessionClient> mClientProvider,
      Provider<CaptureCoordinator> mCaptureCoordinatorProvider,
      Provider<UncaughtExceptionHandler> mUncaughtExceptionHandlerProvider,
      Provider<ServiceNotificationManager> mServiceNotificationManagerProvider,
      Provider<OrientationReceiver> mOrientationReceiverProvider,
      Provider<BackgroundTracker> mBackgroundTrackerProvider,
      Provider<DialogController> mDialogControllerProvider,
      Provider<SignalProxy> mSignalProxyProvider,
      Provider<DrawingManager> mDrawingManagerProvider,
      Provider<AVSessionManager> mAVSessionManagerProvider,
      Provider<ContainerManager> mContainerManagerProvider,
      Provider<ToastManager> mToastManagerProvider,
      Provider<LifecycleEvaluator> mLifecycleProvider,
      Provider<PhoneListener> mPhoneListenerProvider,
      Provider<AgentToaster> mAgentToasterProvider,
      Provider<ShareTypeManager> mShareTypeManagerProvider,
      Provider<NetworkCheckManager> mNetworkCheckManagerProvider,
      Provider<ScreenChangeTracker> mScreenChangeTrackerProvider,
      Provider<FieldMaskingManager> mFieldMaskingManagerProvider,
      Provider<DataUsageTracker> mDataUsageTrackerProvider,
      Provider<BatteryLevelTracker> mBatteryLevelTrackerProvider,
      Provider<SoundManager> mSoundManagerProvider,
      Provider<EndReasonTracker> mEndReasonTrackerProvider,
      Provider<OnboardingManager> mOnboardingManagerProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<AVSubscriberManager> mSubscriberManagerProvider,
      Provider<PublicStateTracker> mPublicStateTrackerProvider,
      Provider<HoldStateTracker> mHoldStateTrackerProvider,
      Provider<MuteStateTracker> mMuteStateTrackerProvider,
      Provider<VideoManager> mVideoManagerProvider,
      Provider<ConnectionMonitor> mConnectionMonitorProvider,
      Provider<AVPublisherManager> mPublisherManagerProvider,
      Provider<RenderManager> mRenderManagerProvider,
      Provider<DisplaySizeTracker> mDisplaySizeTrackerProvider,
      Provider<WindowSizeTracker> mWindowSizeTrackerProvider,
      Provider<ScaleManager> mScaleManagerProvider) {
    // Plain reference copies; the providers are shared with whoever else holds them. Adding a
    // dependency takes a field, a parameter here and in create, an assignment here, and a line in
    // injectMembers, all kept in the same order.
    this.supertypeInjector = supertypeInjector;
    this.mBusProvider = mBusProvider;
    this.mBinderProvider = mBinderProvider;
    this.mOptionsProvider = mOptionsProvider;
    this.mConfigurationProvider = mConfigurationProvider;
    this.mHandlerProvider = mHandlerProvider;
    this.mTrackerProvider = mTrackerProvider;
    this.mClientProvider = mClientProvider;
    this.mCaptureCoordinatorProvider = mCaptureCoordinatorProvider;
    this.mUncaughtExceptionHandlerProvider = mUncaughtExceptionHandlerProvider;
    this.mServiceNotificationManagerProvider = mServiceNotificationManagerProvider;
    this.mOrientationReceiverProvider = mOrientationReceiverProvider;
    this.mBackgroundTrackerProvider = mBackgroundTrackerProvider;
    this.mDialogControllerProvider = mDialogControllerProvider;
    this.mSignalProxyProvider = mSignalProxyProvider;
    this.mDrawingManagerProvider = mDrawingManagerProvider;
    this.mAVSessionManagerProvider = mAVSessionManagerProvider;
    this.mContainerManagerProvider = mContainerManagerProvider;
    this.mToastManagerProvider = mToastManagerProvider;
    this.mLifecycleProvider = mLifecycleProvider;
    this.mPhoneListenerProvider = mPhoneListenerProvider;
    this.mAgentToasterProvider = mAgentToasterProvider;
    this.mShareTypeManagerProvider = mShareTypeManagerProvider;
    this.mNetworkCheckManagerProvider = mNetworkCheckManagerProvider;
    this.mScreenChangeTrackerProvider = mScreenChangeTrackerProvider;
    this.mFieldMaskingManagerProvider = mFieldMaskingManagerProvider;
    this.mDataUsageTrackerProvider = mDataUsageTrackerProvider;
    this.mBatteryLevelTrackerProvider = mBatteryLevelTrackerProvider;
    this.mSoundManagerProvider = mSoundManagerProvider;
    this.mEndReasonTrackerProvider = mEndReasonTrackerProvider;
    this.mOnboardingManagerProvider = mOnboardingManagerProvider;
    this.mPermissionsManagerProvider = mPermissionsManagerProvider;
    this.mSubscriberManagerProvider = mSubscriberManagerProvider;
    this.mPublicStateTrackerProvider = mPublicStateTrackerProvider;
    this.mHoldStateTrackerProvider = mHoldStateTrackerProvider;
    this.mMuteStateTrackerProvider = mMuteStateTrackerProvider;
    this.mVideoManagerProvider = mVideoManagerProvider;
    this.mConnectionMonitorProvider = mConnectionMonitorProvider;
    this.mPublisherManagerProvider = mPublisherManagerProvider;
    this.mRenderManagerProvider = mRenderManagerProvider;
    this.mDisplaySizeTrackerProvider = mDisplaySizeTrackerProvider;
    this.mWindowSizeTrackerProvider = mWindowSizeTrackerProvider;
    this.mScaleManagerProvider = mScaleManagerProvider;
  }

  /**
   * Static entry point that forwards its 43 arguments, in the same order, to the constructor. It
   * returns the result typed as the MembersInjector interface, so callers depend only on
   * injectMembers. Each provider parameter has a distinct generic type, so passing two providers
   * in swapped positions fails to compile instead of filling the wrong fields.
   */
  public static MembersInjector<SosService> create(
      MembersInjector<Service> supertypeInjector,
      Provider<EventBus> mBusProvider,
      Provider<SosBinder> mBinderProvider,
      Provider<SosOptions> mOptionsProvider,
      Provider<SosConfiguration> mConfigurationProvider,
      Provider<Handler> mHandlerProvider,
      Provider<ActivityTracker> mTrackerProvider,
      Provider<SessionClient> mClientProvider,
      Provider<CaptureCoordinator> mCaptureCoordinatorProvider,
      Provider<UncaughtExceptionHandler> mUncaughtExceptionHandlerProvider,
      Provider<ServiceNotificationManager> mServiceNotificationManagerProvider,
      Provider<OrientationReceiver> mOrientationReceiverProvider,
      Provider<BackgroundTracker> mBackgroundTrackerProvider,
      Provider<DialogController> mDialogControllerProvider,
      Provider<SignalProxy> mSignalProxyProvider,
      Provider<DrawingManager> mDrawingManagerProvider,
      Provider<AVSessionManager> mAVSessionManagerProvider,
      Provider<ContainerManager> mContainerManagerProvider,
      Provider<ToastManager> mToastManagerProvider,
      Provider<LifecycleEvaluator> mLifecycleProvider,
      Provider<PhoneListener> mPhoneListenerProvider,
      Provider<AgentToaster> mAgentToasterProvider,
      Provider<ShareTypeManager> mShareTypeManagerProvider,
      Provider<NetworkCheckManager> mNetworkCheckManagerProvider,
      Provider<ScreenChangeTracker> mScreenChangeTrackerProvider,
      Provider<FieldMaskingManager> mFieldMaskingManagerProvider,
      Provider<DataUsageTracker> mDataUsageTrackerProvider,
      Provider<BatteryLevelTracker> mBatteryLevelTrackerProvider,
      Provider<SoundManager> mSoundManagerProvider,
      Provider<EndReasonTracker> mEndReasonTrackerProvider,
      Provider<OnboardingManager> mOnboardingManagerProvider,
      Provider<PermissionsManager> mPermissionsManagerProvider,
      Provider<AVSubscriberManager> mSubscriberManagerProvider,
      Provider<PublicStateTracker> mPublicStateTrackerProvider,
      Provider<HoldStateTracker> mHoldStateTrackerProvider,
      Provider<MuteStateTracker> mMuteStateTrackerProvider,
      Provider<VideoManager> mVideoManagerProvider,
      Provider<ConnectionMonitor> mConnectionMonitorProvider,
      Provider<AVPublisherManager> mPublisherManagerProvider,
      Provider<RenderManager> mRenderManagerProvider,
      Provider<DisplaySizeTracker> mDisplaySizeTrackerProvider,
      Provider<WindowSizeTracker> mWindowSizeTrackerProvider,
      Provider<ScaleManager> mScaleManagerProvider) {
    // Every call builds a new injector object; no instance is reused between calls to create.
    return new SosService_MembersInjector(
        supertypeInjector, 
        mBusProvider, 
        mBinderProvider, 
        mOptionsProvider, 
        mConfigurationProvider, 
        mHandlerProvider, 
        mTrackerProvider, 
        mClientProvider, 
        mCaptureCoordinatorProvider, 
        mUncaughtExceptionHandlerProvider, 
        mServiceNotificationManagerProvider, 
        mOrientationReceiverProvider, 
        mBackgroundTrackerProvider, 
        mDialogControllerProvider, 
        mSignalProxyProvider, 
        mDrawingManagerProvider, 
        mAVSessionManagerProvider, 
        mContainerManagerProvider, 
        mToastManagerProvider, 
        mLifecycleProvider, 
        mPhoneListenerProvider, 
        mAgentToasterProvider, 
        mShareTypeManagerProvider, 
        mNetworkCheckManagerProvider, 
        mScreenChangeTrackerProvider, 
        mFieldMaskingManagerProvider, 
        mDataUsageTrackerProvider, 
        mBatteryLevelTrackerProvider, 
        mSoundManagerProvider, 
        mEndReasonTrackerProvider, 
        mOnboardingManagerProvider, 
        mPermissionsManagerProvider, 
        mSubscriberManagerProvider, 
        mPublicStateTrackerProvider, 
        mHoldStateTrackerProvider, 
        mMuteStateTrackerProvider, 
        mVideoManagerProvider, 
        mConnectionMonitorProvider, 
        mPublisherManagerProvider, 
        mRenderManagerProvider, 
        mDisplaySizeTrackerProvider, 
        mWindowSizeTrackerProvider, 
        mScaleManagerProvider);
  }

  /**
   * Receives a SosService that already exists, so its dependencies arrive through field writes
   * after construction, not through a constructor. Calling it twice on the same instance
   * overwrites every field with fresh get() results.
   */
  @Override
  public void injectMembers(SosService instance) {
    // A null instance is rejected before anything else runs, so neither the Service injector nor
    // any provider is invoked for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-type injection comes first, so the Service part of the object is filled before any
    // SosService field is set. This matches Java construction order, where the superclass is
    // initialised before the subclass.
    supertypeInjector.injectMembers(instance);
    // From here, each provider's get() is called once and its result is stored as is, with no null
    // check, so a provider that returns null leaves that field null. The assignments run top to
    // bottom. If one get() throws, the fields above it are already set and those below keep their
    // earlier values, leaving the instance only partly injected.
    instance.mBus = mBusProvider.get();
    instance.mBinder = mBinderProvider.get();
    instance.mOptions = mOptionsProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mHandler = mHandlerProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mClient = mClientProvider.get();
    instance.mCaptureCoordinator = mCaptureCoordinatorProvider.get();
    // Only stores the handler object. Nothing here calls its setup, so injection alone does not
    // replace the thread's default uncaught-exception handler.
    instance.mUncaughtExceptionHandler = mUncaughtExceptionHandlerProvider.get();
    instance.mServiceNotificationManager = mServiceNotificationManagerProvider.get();
    instance.mOrientationReceiver = mOrientationReceiverProvider.get();
    instance.mBackgroundTracker = mBackgroundTrackerProvider.get();
    instance.mDialogController = mDialogControllerProvider.get();
    instance.mSignalProxy = mSignalProxyProvider.get();
    instance.mDrawingManager = mDrawingManagerProvider.get();
    instance.mAVSessionManager = mAVSessionManagerProvider.get();
    instance.mContainerManager = mContainerManagerProvider.get();
    instance.mToastManager = mToastManagerProvider.get();
    instance.mLifecycle = mLifecycleProvider.get();
    instance.mPhoneListener = mPhoneListenerProvider.get();
    instance.mAgentToaster = mAgentToasterProvider.get();
    instance.mShareTypeManager = mShareTypeManagerProvider.get();
    instance.mNetworkCheckManager = mNetworkCheckManagerProvider.get();
    instance.mScreenChangeTracker = mScreenChangeTrackerProvider.get();
    instance.mFieldMaskingManager = mFieldMaskingManagerProvider.get();
    instance.mDataUsageTracker = mDataUsageTrackerProvider.get();
    instance.mBatteryLevelTracker = mBatteryLevelTrackerProvider.get();
    instance.mSoundManager = mSoundManagerProvider.get();
    instance.mEndReasonTracker = mEndReasonTrackerProvider.get();
    instance.mOnboardingManager = mOnboardingManagerProvider.get();
    instance.mPermissionsManager = mPermissionsManagerProvider.get();
    instance.mSubscriberManager = mSubscriberManagerProvider.get();
    instance.mPublicStateTracker = mPublicStateTrackerProvider.get();
    instance.mHoldStateTracker = mHoldStateTrackerProvider.get();
    instance.mMuteStateTracker = mMuteStateTrackerProvider.get();
    instance.mVideoManager = mVideoManagerProvider.get();
    instance.mConnectionMonitor = mConnectionMonitorProvider.get();
    instance.mPublisherManager = mPublisherManagerProvider.get();
    instance.mRenderManager = mRenderManagerProvider.get();
    instance.mDisplaySizeTracker = mDisplaySizeTrackerProvider.get();
    instance.mWindowSizeTracker = mWindowSizeTrackerProvider.get();
    // Last assignment. When injectMembers returns, every field listed above holds what its
    // provider produced, and this injector makes no further calls on the instance.
    instance.mScaleManager = mScaleManagerProvider.get();
  }
}
