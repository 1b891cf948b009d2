package com.salesforce.android.sos.service;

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

import m.a;

import n.a.a.c;

public final class SosService_MembersInjector implements a<SosService> {
  public final a<Service> supertypeInjector;
  public final r.a.a<c> mBusProvider;
  public final r.a.a<SosBinder> mBinderProvider;
  public final r.a.a<SosOptions> mOptionsProvider;
  public final r.a.a<SosConfiguration> mConfigurationProvider;
  public final r.a.a<Handler> mHandlerProvider;
  public final r.a.a<ActivityTracker> mTrackerProvider;
  public final r.a.a<SessionClient> mClientProvider;
  public final r.a.a<CaptureCoordinator> mCaptureCoordinatorProvider;
  public final r.a.a<UncaughtExceptionHandler> mUncaughtExceptionHandlerProvider;
  public final r.a.a<ServiceNotificationManager> mServiceNotificationManagerProvider;
  public final r.a.a<OrientationReceiver> mOrientationReceiverProvider;
  public final r.a.a<BackgroundTracker> mBackgroundTrackerProvider;
  public final r.a.a<DialogController> mDialogControllerProvider;
  public final r.a.a<SignalProxy> mSignalProxyProvider;
  public final r.a.a<DrawingManager> mDrawingManagerProvider;
  public final r.a.a<AVSessionManager> mAVSessionManagerProvider;
  public final r.a.a<ContainerManager> mContainerManagerProvider;
  public final r.a.a<ToastManager> mToastManagerProvider;
  public final r.a.a<LifecycleEvaluator> mLifecycleProvider;
  public final r.a.a<PhoneListener> mPhoneListenerProvider;
  public final r.a.a<AgentToaster> mAgentToasterProvider;
  public final r.a.a<ShareTypeManager> mShareTypeManagerProvider;
  public final r.a.a<NetworkCheckManager> mNetworkCheckManagerProvider;
  public final r.a.a<ScreenChangeTracker> mScreenChangeTrackerProvider;
  public final r.a.a<FieldMaskingManager> mFieldMaskingManagerProvider;
  public final r.a.a<DataUsageTracker> mDataUsageTrackerProvider;
  public final r.a.a<BatteryLevelTracker> mBatteryLevelTrackerProvider;
  public final r.a.a<SoundManager> mSoundManagerProvider;
  public final r.a.a<EndReasonTracker> mEndReasonTrackerProvider;
  public final r.a.a<OnboardingManager> mOnboardingManagerProvider;
  public final r.a.a<PermissionsManager> mPermissionsManagerProvider;
  public final r.a.a<AVSubscriberManager> mSubscriberManagerProvider;
  public final r.a.a<PublicStateTracker> mPublicStateTrackerProvider;
  public final r.a.a<HoldStateTracker> mHoldStateTrackerProvider;
  public final r.a.a<MuteStateTracker> mMuteStateTrackerProvider;
  public final r.a.a<VideoManager> mVideoManagerProvider;
  public final r.a.a<ConnectionMonitor> mConnectionMonitorProvider;
  public final r.a.a<AVPublisherManager> mPublisherManagerProvider;
  public final r.a.a<RenderManager> mRenderManagerProvider;
  public final r.a.a<DisplaySizeTracker> mDisplaySizeTrackerProvider;
  public final r.a.a<WindowSizeTracker> mWindowSizeTrackerProvider;
  public final r.a.a<ScaleManager> mScaleManagerProvider;

  public SosService_MembersInjector(
      a<Service> supertypeInjector,
      r.a.a<c> mBusProvider,
      r.a.a<SosBinder> mBinderProvider,
      r.a.a<SosOptions> mOptionsProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<Handler> mHandlerProvider,
      r.a.a<ActivityTracker> mTrackerProvider,
      r.a.a<SessionClient> mClientProvider,
      r.a.a<CaptureCoordinator> mCaptureCoordinatorProvider,
      r.a.a<UncaughtExceptionHandler> mUncaughtExceptionHandlerProvider,
      r.a.a<ServiceNotificationManager> mServiceNotificationManagerProvider,
      r.a.a<OrientationReceiver> mOrientationReceiverProvider,
      r.a.a<BackgroundTracker> mBackgroundTrackerProvider,
      r.a.a<DialogController> mDialogControllerProvider,
      r.a.a<SignalProxy> mSignalProxyProvider,
      r.a.a<DrawingManager> mDrawingManagerProvider,
      r.a.a<AVSessionManager> mAVSessionManagerProvider,
      r.a.a<ContainerManager> mContainerManagerProvider,
      r.a.a<ToastManager> mToastManagerProvider,
      r.a.a<LifecycleEvaluator> mLifecycleProvider,
      r.a.a<PhoneListener> mPhoneListenerProvider,
      r.a.a<AgentToaster> mAgentToasterProvider,
      r.a.a<ShareTypeManager> mShareTypeManagerProvider,
      r.a.a<NetworkCheckManager> mNetworkCheckManagerProvider,
      r.a.a<ScreenChangeTracker> mScreenChangeTrackerProvider,
      r.a.a<FieldMaskingManager> mFieldMaskingManagerProvider,
      r.a.a<DataUsageTracker> mDataUsageTrackerProvider,
      r.a.a<BatteryLevelTracker> mBatteryLevelTrackerProvider,
      r.a.a<SoundManager> mSoundManagerProvider,
      r.a.a<EndReasonTracker> mEndReasonTrackerProvider,
      r.a.a<OnboardingManager> mOnboardingManagerProvider,
      r.a.a<PermissionsManager> mPermissionsManagerProvider,
      r.a.a<AVSubscriberManager> mSubscriberManagerProvider,
      r.a.a<PublicStateTracker> mPublicStateTrackerProvider,
      r.a.a<HoldStateTracker> mHoldStateTrackerProvider,
      r.a.a<MuteStateTracker> mMuteStateTrackerProvider,
      r.a.a<VideoManager> mVideoManagerProvider,
      r.a.a<ConnectionMonitor> mConnectionMonitorProvider,
      r.a.a<AVPublisherManager> mPublisherManagerProvider,
      r.a.a<RenderManager> mRenderManagerProvider,
      r.a.a<DisplaySizeTracker> mDisplaySizeTrackerProvider,
      r.a.a<WindowSizeTracker> mWindowSizeTrackerProvider,
      r.a.a<ScaleManager> mScaleManagerProvider) {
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

  public static a<SosService> create(
      a<Service> supertypeInjector,
      r.a.a<c> mBusProvider,
      r.a.a<SosBinder> mBinderProvider,
      r.a.a<SosOptions> mOptionsProvider,
      r.a.a<SosConfiguration> mConfigurationProvider,
      r.a.a<Handler> mHandlerProvider,
      r.a.a<ActivityTracker> mTrackerProvider,
      r.a.a<SessionClient> mClientProvider,
      r.a.a<CaptureCoordinator> mCaptureCoordinatorProvider,
      r.a.a<UncaughtExceptionHandler> mUncaughtExceptionHandlerProvider,
      r.a.a<ServiceNotificationManager> mServiceNotificationManagerProvider,
      r.a.a<OrientationReceiver> mOrientationReceiverProvider,
      r.a.a<BackgroundTracker> mBackgroundTrackerProvider,
      r.a.a<DialogController> mDialogControllerProvider,
      r.a.a<SignalProxy> mSignalProxyProvider,
      r.a.a<DrawingManager> mDrawingManagerProvider,
      r.a.a<AVSessionManager> mAVSessionManagerProvider,
      r.a.a<ContainerManager> mContainerManagerProvider,
      r.a.a<ToastManager> mToastManagerProvider,
      r.a.a<LifecycleEvaluator> mLifecycleProvider,
      r.a.a<PhoneListener> mPhoneListenerProvider,
      r.a.a<AgentToaster> mAgentToasterProvider,
      r.a.a<ShareTypeManager> mShareTypeManagerProvider,
      r.a.a<NetworkCheckManager> mNetworkCheckManagerProvider,
      r.a.a<ScreenChangeTracker> mScreenChangeTrackerProvider,
      r.a.a<FieldMaskingManager> mFieldMaskingManagerProvider,
      r.a.a<DataUsageTracker> mDataUsageTrackerProvider,
      r.a.a<BatteryLevelTracker> mBatteryLevelTrackerProvider,
      r.a.a<SoundManager> mSoundManagerProvider,
      r.a.a<EndReasonTracker> mEndReasonTrackerProvider,
      r.a.a<OnboardingManager> mOnboardingManagerProvider,
      r.a.a<PermissionsManager> mPermissionsManagerProvider,
      r.a.a<AVSubscriberManager> mSubscriberManagerProvider,
      r.a.a<PublicStateTracker> mPublicStateTrackerProvider,
      r.a.a<HoldStateTracker> mHoldStateTrackerProvider,
      r.a.a<MuteStateTracker> mMuteStateTrackerProvider,
      r.a.a<VideoManager> mVideoManagerProvider,
      r.a.a<ConnectionMonitor> mConnectionMonitorProvider,
      r.a.a<AVPublisherManager> mPublisherManagerProvider,
      r.a.a<RenderManager> mRenderManagerProvider,
      r.a.a<DisplaySizeTracker> mDisplaySizeTrackerProvider,
      r.a.a<WindowSizeTracker> mWindowSizeTrackerProvider,
      r.a.a<ScaleManager> mScaleManagerProvider) {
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

  @Override
  public void injectMembers(SosService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mBus = mBusProvider.get();
    instance.mBinder = mBinderProvider.get();
    instance.mOptions = mOptionsProvider.get();
    instance.mConfiguration = mConfigurationProvider.get();
    instance.mHandler = mHandlerProvider.get();
    instance.mTracker = mTrackerProvider.get();
    instance.mClient = mClientProvider.get();
    instance.mCaptureCoordinator = mCaptureCoordinatorProvider.get();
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
    instance.mScaleManager = mScaleManagerProvider.get();
  }
}
