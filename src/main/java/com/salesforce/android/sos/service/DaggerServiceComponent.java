package com.salesforce.android.sos.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosOptions;
import com.salesforce.android.sos.av.AVAudioLevelListener;
import com.salesforce.android.sos.av.AVAudioLevelListener_Factory;
import com.salesforce.android.sos.av.AVAudioLevelListener_MembersInjector;
import com.salesforce.android.sos.av.AVConnectionListener;
import com.salesforce.android.sos.av.AVConnectionListener$AgentLeftTimer_Factory;
import com.salesforce.android.sos.av.AVConnectionListener_Factory;
import com.salesforce.android.sos.av.AVConnectionListener_MembersInjector;
import com.salesforce.android.sos.av.AVPublisherListener;
import com.salesforce.android.sos.av.AVPublisherListener_Factory;
import com.salesforce.android.sos.av.AVPublisherListener_MembersInjector;
import com.salesforce.android.sos.av.AVPublisherManager;
import com.salesforce.android.sos.av.AVPublisherManager_Factory;
import com.salesforce.android.sos.av.AVPublisherManager_MembersInjector;
import com.salesforce.android.sos.av.AVSessionManager;
import com.salesforce.android.sos.av.AVSessionManager_Factory;
import com.salesforce.android.sos.av.AVSessionManager_MembersInjector;
import com.salesforce.android.sos.av.AVSubscriberListener;
import com.salesforce.android.sos.av.AVSubscriberListener_Factory;
import com.salesforce.android.sos.av.AVSubscriberListener_MembersInjector;
import com.salesforce.android.sos.av.AVSubscriberManager;
import com.salesforce.android.sos.av.AVSubscriberManager_Factory;
import com.salesforce.android.sos.av.AVSubscriberManager_MembersInjector;
import com.salesforce.android.sos.av.AVVideoListener;
import com.salesforce.android.sos.av.AVVideoListener_Factory;
import com.salesforce.android.sos.av.AVVideoListener_MembersInjector;
import com.salesforce.android.sos.camera.BaseCamera;
import com.salesforce.android.sos.camera.BaseCamera_MembersInjector;
import com.salesforce.android.sos.camera.CameraValidator;
import com.salesforce.android.sos.camera.CameraValidator_Factory;
import com.salesforce.android.sos.camera.CameraValidator_MembersInjector;
import com.salesforce.android.sos.camera.KitKatCamera;
import com.salesforce.android.sos.camera.KitKatCamera_Factory;
import com.salesforce.android.sos.capturer.CameraCaptureRunnable;
import com.salesforce.android.sos.capturer.CameraCaptureRunnable_Factory;
import com.salesforce.android.sos.capturer.CameraCaptureRunnable_MembersInjector;
import com.salesforce.android.sos.capturer.CaptureCoordinator;
import com.salesforce.android.sos.capturer.CaptureCoordinator_Factory;
import com.salesforce.android.sos.capturer.CaptureCoordinator_MembersInjector;
import com.salesforce.android.sos.capturer.CaptureModule;
import com.salesforce.android.sos.capturer.CaptureModule_ProvideCameraFactory;
import com.salesforce.android.sos.capturer.CaptureModule_ProvideExecutorFactory;
import com.salesforce.android.sos.capturer.CaptureModule_ProvideHandlerFactory;
import com.salesforce.android.sos.capturer.CaptureModule_ProvideKeyboardOverlayBitmapFactory;
import com.salesforce.android.sos.capturer.CaptureModule_ProvideShareTypeFactory;
import com.salesforce.android.sos.capturer.DaggerServiceComponent_PackageProxy;
import com.salesforce.android.sos.capturer.Extras;
import com.salesforce.android.sos.capturer.Extras_Factory;
import com.salesforce.android.sos.capturer.Extras_MembersInjector;
import com.salesforce.android.sos.capturer.KeyboardOverlay;
import com.salesforce.android.sos.capturer.KeyboardOverlay_Factory;
import com.salesforce.android.sos.capturer.KeyboardOverlay_MembersInjector;
import com.salesforce.android.sos.capturer.NetworkTestRunnable_Factory;
import com.salesforce.android.sos.capturer.NetworkTestRunnable_MembersInjector;
import com.salesforce.android.sos.capturer.ScreenCaptureRunnable;
import com.salesforce.android.sos.capturer.ScreenCaptureRunnable_Factory;
import com.salesforce.android.sos.capturer.ScreenCaptureRunnable_MembersInjector;
import com.salesforce.android.sos.capturer.ScreenChangeTracker;
import com.salesforce.android.sos.capturer.ScreenChangeTracker_Factory;
import com.salesforce.android.sos.capturer.ScreenChangeTracker_MembersInjector;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.capturer.ShareTypeManager;
import com.salesforce.android.sos.capturer.ShareTypeManager_Factory;
import com.salesforce.android.sos.capturer.ShareTypeManager_MembersInjector;
import com.salesforce.android.sos.client.Client;
import com.salesforce.android.sos.client.ClientModule;
import com.salesforce.android.sos.client.ClientModule_ProvideClientFactory;
import com.salesforce.android.sos.client.ClientModule_ProvideSessionInfoSourceFactory;
import com.salesforce.android.sos.client.Client_MembersInjector;
import com.salesforce.android.sos.client.SessionClient;
import com.salesforce.android.sos.client.SessionInfoSource;
import com.salesforce.android.sos.client.VersionInformation;
import com.salesforce.android.sos.container.Container;
import com.salesforce.android.sos.container.ContainerManager;
import com.salesforce.android.sos.container.ContainerManager_Factory;
import com.salesforce.android.sos.container.ContainerManager_MembersInjector;
import com.salesforce.android.sos.container.ContainerModule;
import com.salesforce.android.sos.container.ContainerModule_ProvideBaseContainerFactory;
import com.salesforce.android.sos.dialog.DialogController;
import com.salesforce.android.sos.dialog.DialogController_Factory;
import com.salesforce.android.sos.dialog.DialogController_MembersInjector;
import com.salesforce.android.sos.dialog.SosDialogPresenterProvider;
import com.salesforce.android.sos.dialog.SosDialogPresenterProvider_Factory;
import com.salesforce.android.sos.dialog.SosDialogPresenterProvider_MembersInjector;
import com.salesforce.android.sos.drawing.DrawingManager;
import com.salesforce.android.sos.drawing.DrawingManager_Factory;
import com.salesforce.android.sos.drawing.DrawingManager_MembersInjector;
import com.salesforce.android.sos.drawing.DrawingModule;
import com.salesforce.android.sos.drawing.DrawingModule_ProvidesPathFactory;
import com.salesforce.android.sos.drawing.SosDrawView;
import com.salesforce.android.sos.drawing.SosDrawView_Factory;
import com.salesforce.android.sos.lifecycle.Lifecycle;
import com.salesforce.android.sos.lifecycle.LifecycleEvaluator;
import com.salesforce.android.sos.lifecycle.LifecycleEvaluator_Factory;
import com.salesforce.android.sos.lifecycle.LifecycleEvaluator_MembersInjector;
import com.salesforce.android.sos.lifecycle.LifecycleModule;
import com.salesforce.android.sos.lifecycle.LifecycleModule_ProvideLifecycleFactory;
import com.salesforce.android.sos.lifecycle.MetricWatcher;
import com.salesforce.android.sos.lifecycle.MetricWatcher_Factory;
import com.salesforce.android.sos.lifecycle.MetricWatcher_MembersInjector;
import com.salesforce.android.sos.liveagent.LiveAgentModule;
import com.salesforce.android.sos.liveagent.LiveAgentModule_ProvideAffinityTokenInterceptorFactory;
import com.salesforce.android.sos.liveagent.LiveAgentModule_ProvideLiveAgentClientBuilderFactory;
import com.salesforce.android.sos.liveagent.LiveAgentModule_ProvideLiveAgentQueueFactory;
import com.salesforce.android.sos.liveagent.LiveAgentModule_ProvideLiveAgentSessionFactory;
import com.salesforce.android.sos.liveagent.LiveAgentModule_ProvideMessageRegistryFactory;
import com.salesforce.android.sos.liveagent.LiveAgentSosSession;
import com.salesforce.android.sos.liveagent.LiveAgentSosSession_Factory;
import com.salesforce.android.sos.liveagent.request.SosRequestFactory_Factory;
import com.salesforce.android.sos.mask.FieldMasking;
import com.salesforce.android.sos.mask.FieldMaskingManager;
import com.salesforce.android.sos.mask.FieldMaskingManager_Factory;
import com.salesforce.android.sos.mask.FieldMaskingManager_MembersInjector;
import com.salesforce.android.sos.mask.FieldMaskingModule;
import com.salesforce.android.sos.mask.FieldMaskingModule_ProvideFieldMaskingFactory;
import com.salesforce.android.sos.mask.FieldMaskingModule_ProvideSparseBooleanArrayFactory;
import com.salesforce.android.sos.monitor.AppQosBroadcaster_Factory;
import com.salesforce.android.sos.monitor.AppQosBroadcaster_MembersInjector;
import com.salesforce.android.sos.monitor.ConnectionMonitor;
import com.salesforce.android.sos.monitor.ConnectionMonitor_Factory;
import com.salesforce.android.sos.monitor.ConnectionMonitor_MembersInjector;
import com.salesforce.android.sos.monitor.ConnectionStrength;
import com.salesforce.android.sos.monitor.LogQosBroadcaster_Factory;
import com.salesforce.android.sos.monitor.LogQosBroadcaster_MembersInjector;
import com.salesforce.android.sos.monitor.MonitorModule;
import com.salesforce.android.sos.monitor.MonitorModule_ProvideConnectionStrengthFactory;
import com.salesforce.android.sos.monitor.QosMonitor_Factory;
import com.salesforce.android.sos.monitor.QosMonitor_MembersInjector;
import com.salesforce.android.sos.monitor.StatsListener_Factory;
import com.salesforce.android.sos.monitor.VideoStatsAggregator_Factory;
import com.salesforce.android.sos.networkcheck.NetworkCheck;
import com.salesforce.android.sos.networkcheck.NetworkCheckManager;
import com.salesforce.android.sos.networkcheck.NetworkCheckManager_Factory;
import com.salesforce.android.sos.networkcheck.NetworkCheckManager_MembersInjector;
import com.salesforce.android.sos.networkcheck.NetworkCheckModule;
import com.salesforce.android.sos.networkcheck.NetworkCheckModule_ProvideNetworkCheckFactory;
import com.salesforce.android.sos.networkcheck.opentok.OTNetworkCheck;
import com.salesforce.android.sos.networkcheck.opentok.OTNetworkCheck_Factory;
import com.salesforce.android.sos.networkcheck.opentok.OTNetworkCheck_MembersInjector;
import com.salesforce.android.sos.onboarding.OnboardingManager;
import com.salesforce.android.sos.onboarding.OnboardingManager_Factory;
import com.salesforce.android.sos.onboarding.OnboardingManager_MembersInjector;
import com.salesforce.android.sos.onboarding.OnboardingModule;
import com.salesforce.android.sos.onboarding.OnboardingModule_ProvideCarouselCardsFactory;
import com.salesforce.android.sos.onboarding.OnboardingModule_ProvideInitialPermissionsFactory;
import com.salesforce.android.sos.onboarding.OnboardingModule_ProvideOnboardingListenerFactory;
import com.salesforce.android.sos.onboarding.OnboardingModule_ProvidePermissionListenerFactory;
import com.salesforce.android.sos.onboarding.OnboardingModule_ProvidePermissionRequestCodeFactory;
import com.salesforce.android.sos.onboarding.OnboardingModule_ProvidePermissionsFactory;
import com.salesforce.android.sos.onboarding.OnboardingPagerAdapter;
import com.salesforce.android.sos.onboarding.OnboardingPagerAdapter_Factory;
import com.salesforce.android.sos.onboarding.OnboardingPagerAdapter_MembersInjector;
import com.salesforce.android.sos.onboarding.Permissions;
import com.salesforce.android.sos.onboarding.PermissionsManager;
import com.salesforce.android.sos.onboarding.PermissionsManager_Factory;
import com.salesforce.android.sos.onboarding.PermissionsManager_MembersInjector;
import com.salesforce.android.sos.onboarding.SosOnboardingDialog;
import com.salesforce.android.sos.onboarding.SosOnboardingDialog_MembersInjector;
import com.salesforce.android.sos.onboarding.SosPermissionsDialog;
import com.salesforce.android.sos.onboarding.SosPermissionsDialog_MembersInjector;
import com.salesforce.android.sos.phone.PhoneListener;
import com.salesforce.android.sos.phone.PhoneListener_Factory;
import com.salesforce.android.sos.phone.PhoneListener_MembersInjector;
import com.salesforce.android.sos.phone.PhoneModule;
import com.salesforce.android.sos.phone.PhoneModule_ProvidePhoneStateFactory;
import com.salesforce.android.sos.phone.PhoneState;
import com.salesforce.android.sos.provider.AVProvider;
import com.salesforce.android.sos.screen.DisplaySizeSource;
import com.salesforce.android.sos.screen.DisplaySizeTracker;
import com.salesforce.android.sos.screen.DisplaySizeTracker_Factory;
import com.salesforce.android.sos.screen.DisplaySizeTracker_MembersInjector;
import com.salesforce.android.sos.screen.OrientationReceiver;
import com.salesforce.android.sos.screen.OrientationReceiver_Factory;
import com.salesforce.android.sos.screen.OrientationReceiver_MembersInjector;
import com.salesforce.android.sos.screen.OrientationSource;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.screen.ScaleManager_Factory;
import com.salesforce.android.sos.screen.ScaleManager_MembersInjector;
import com.salesforce.android.sos.screen.ScreenModule;
import com.salesforce.android.sos.screen.ScreenModule_ProvideDefaultDisplayFactory;
import com.salesforce.android.sos.screen.ScreenModule_ProvideDisplaySizeSourceFactory;
import com.salesforce.android.sos.screen.ScreenModule_ProvideOrientationSourceFactory;
import com.salesforce.android.sos.screen.ScreenModule_ProvideWindowSizeSourceFactory;
import com.salesforce.android.sos.screen.WindowSizeSource;
import com.salesforce.android.sos.screen.WindowSizeTracker;
import com.salesforce.android.sos.screen.WindowSizeTracker_Factory;
import com.salesforce.android.sos.screen.WindowSizeTracker_MembersInjector;
import com.salesforce.android.sos.signals.AgentToaster;
import com.salesforce.android.sos.signals.AgentToaster_Factory;
import com.salesforce.android.sos.signals.AgentToaster_MembersInjector;
import com.salesforce.android.sos.signals.EventReceiver_Factory;
import com.salesforce.android.sos.signals.EventReceiver_MembersInjector;
import com.salesforce.android.sos.signals.SignalProxy;
import com.salesforce.android.sos.signals.SignalProxy_Factory;
import com.salesforce.android.sos.signals.SignalProxy_MembersInjector;
import com.salesforce.android.sos.signals.SignalReceiver_Factory;
import com.salesforce.android.sos.signals.SignalReceiver_MembersInjector;
import com.salesforce.android.sos.signals.SignalSender_Factory;
import com.salesforce.android.sos.sound.SoundManager;
import com.salesforce.android.sos.sound.SoundManager_Factory;
import com.salesforce.android.sos.sound.SoundManager_MembersInjector;
import com.salesforce.android.sos.sound.SoundModule;
import com.salesforce.android.sos.sound.SoundModule_ProvideMediaPlayerFactory;
import com.salesforce.android.sos.sound.SoundPlayer;
import com.salesforce.android.sos.sound.SoundPlayer_Factory;
import com.salesforce.android.sos.sound.SoundPlayer_MembersInjector;
import com.salesforce.android.sos.state.BackgroundTracker;
import com.salesforce.android.sos.state.BackgroundTracker_Factory;
import com.salesforce.android.sos.state.BackgroundTracker_MembersInjector;
import com.salesforce.android.sos.state.BatteryLevelTracker;
import com.salesforce.android.sos.state.BatteryLevelTracker_Factory;
import com.salesforce.android.sos.state.BatteryLevelTracker_MembersInjector;
import com.salesforce.android.sos.state.DataUsageTracker;
import com.salesforce.android.sos.state.DataUsageTracker_Factory;
import com.salesforce.android.sos.state.DataUsageTracker_MembersInjector;
import com.salesforce.android.sos.state.HoldStateTracker;
import com.salesforce.android.sos.state.HoldStateTracker_Factory;
import com.salesforce.android.sos.state.HoldStateTracker_MembersInjector;
import com.salesforce.android.sos.state.MuteStateTracker;
import com.salesforce.android.sos.state.MuteStateTracker_Factory;
import com.salesforce.android.sos.state.MuteStateTracker_MembersInjector;
import com.salesforce.android.sos.state.PublicStateTracker;
import com.salesforce.android.sos.state.PublicStateTracker_Factory;
import com.salesforce.android.sos.state.PublicStateTracker_MembersInjector;
import com.salesforce.android.sos.toaster.ToastManager;
import com.salesforce.android.sos.toaster.ToastManager_Factory;
import com.salesforce.android.sos.toaster.ToastManager_MembersInjector;
import com.salesforce.android.sos.toaster.Toaster_Factory;
import com.salesforce.android.sos.toaster.Toaster_MembersInjector;
import com.salesforce.android.sos.tracker.ActivityModule;
import com.salesforce.android.sos.tracker.ActivityModule_ProvideActivitySourceFactory;
import com.salesforce.android.sos.tracker.ActivityModule_ProvideActivityTrackerFactory;
import com.salesforce.android.sos.tracker.ActivitySource;
import com.salesforce.android.sos.tracker.ActivityTracker;
import com.salesforce.android.sos.ui.RenderManager;
import com.salesforce.android.sos.ui.RenderManager_Factory;
import com.salesforce.android.sos.ui.RenderManager_MembersInjector;
import com.salesforce.android.sos.ui.agent.GLRenderer_Factory;
import com.salesforce.android.sos.ui.nonblocking.views.AudioLevelView;
import com.salesforce.android.sos.video.VideoManager;
import com.salesforce.android.sos.video.VideoManager_Factory;
import com.salesforce.android.sos.video.VideoManager_MembersInjector;
import com.salesforce.android.sos.video.VideoModule;
import com.salesforce.android.sos.video.VideoModule_ProvideAudioLevelViewFactory;
import com.salesforce.android.sos.video.VideoModule_ProvideCameraVideoSurfaceFactory;
import com.salesforce.android.sos.video.VideoModule_ProvideMicroViewMarginFactory;
import com.salesforce.android.sos.video.views.AgentVideoSurface;
import com.salesforce.android.sos.video.views.AgentVideoSurface_Factory;
import com.salesforce.android.sos.video.views.CameraVideoSurface;

import e.l.a.a.a.b.d;
import e.l.a.a.a.b.i.b;

import java.util.Set;
import java.util.concurrent.Executor;

import m.a;

import n.a.a.c;

public final class DaggerServiceComponent implements ServiceComponent {
  public a<AVAudioLevelListener> aVAudioLevelListenerMembersInjector;
  public r.a.a<AVAudioLevelListener> aVAudioLevelListenerProvider;
  public a<AVConnectionListener> aVConnectionListenerMembersInjector;
  public r.a.a<AVConnectionListener> aVConnectionListenerProvider;
  public a<AVPublisherListener> aVPublisherListenerMembersInjector;
  public r.a.a<AVPublisherListener> aVPublisherListenerProvider;
  public a<AVPublisherManager> aVPublisherManagerMembersInjector;
  public r.a.a<AVPublisherManager> aVPublisherManagerProvider;
  public a<AVSessionManager> aVSessionManagerMembersInjector;
  public r.a.a<AVSessionManager> aVSessionManagerProvider;
  public a<AVSubscriberListener> aVSubscriberListenerMembersInjector;
  public r.a.a<AVSubscriberListener> aVSubscriberListenerProvider;
  public a<AVSubscriberManager> aVSubscriberManagerMembersInjector;
  public r.a.a<AVSubscriberManager> aVSubscriberManagerProvider;
  public a<AVVideoListener> aVVideoListenerMembersInjector;
  public r.a.a<AVVideoListener> aVVideoListenerProvider;
  public r.a.a<AVConnectionListener.AgentLeftTimer> agentLeftTimerProvider;
  public a<AgentToaster> agentToasterMembersInjector;
  public r.a.a<AgentToaster> agentToasterProvider;
  public r.a.a<AgentVideoSurface> agentVideoSurfaceProvider;
  public a<BackgroundTracker> backgroundTrackerMembersInjector;
  public r.a.a<BackgroundTracker> backgroundTrackerProvider;
  public a<BaseCamera> baseCameraMembersInjector;
  public a<BatteryLevelTracker> batteryLevelTrackerMembersInjector;
  public r.a.a<BatteryLevelTracker> batteryLevelTrackerProvider;
  public a<CameraCaptureRunnable> cameraCaptureRunnableMembersInjector;
  public r.a.a<CameraCaptureRunnable> cameraCaptureRunnableProvider;
  public a<CameraValidator> cameraValidatorMembersInjector;
  public r.a.a<CameraValidator> cameraValidatorProvider;
  public a<CaptureCoordinator> captureCoordinatorMembersInjector;
  public r.a.a<CaptureCoordinator> captureCoordinatorProvider;
  public a<Client> clientMembersInjector;
  public a<ConnectionMonitor> connectionMonitorMembersInjector;
  public r.a.a<ConnectionMonitor> connectionMonitorProvider;
  public a<ContainerManager> containerManagerMembersInjector;
  public r.a.a<ContainerManager> containerManagerProvider;
  public a<DataUsageTracker> dataUsageTrackerMembersInjector;
  public r.a.a<DataUsageTracker> dataUsageTrackerProvider;
  public a<DialogController> dialogControllerMembersInjector;
  public r.a.a<DialogController> dialogControllerProvider;
  public a<DisplaySizeTracker> displaySizeTrackerMembersInjector;
  public r.a.a<DisplaySizeTracker> displaySizeTrackerProvider;
  public a<DrawingManager> drawingManagerMembersInjector;
  public r.a.a<DrawingManager> drawingManagerProvider;
  public a<EndReasonTracker> endReasonTrackerMembersInjector;
  public r.a.a<EndReasonTracker> endReasonTrackerProvider;
  public a<Extras> extrasMembersInjector;
  public r.a.a<Extras> extrasProvider;
  public a<FieldMaskingManager> fieldMaskingManagerMembersInjector;
  public r.a.a<FieldMaskingManager> fieldMaskingManagerProvider;
  public a<HoldStateTracker> holdStateTrackerMembersInjector;
  public r.a.a<HoldStateTracker> holdStateTrackerProvider;
  public a<KeyboardOverlay> keyboardOverlayMembersInjector;
  public r.a.a<KeyboardOverlay> keyboardOverlayProvider;
  public a<KitKatCamera> kitKatCameraMembersInjector;
  public r.a.a<KitKatCamera> kitKatCameraProvider;
  public a<LifecycleEvaluator> lifecycleEvaluatorMembersInjector;
  public r.a.a<LifecycleEvaluator> lifecycleEvaluatorProvider;
  public a<LiveAgentSosSession> liveAgentSosSessionMembersInjector;
  public r.a.a<LiveAgentSosSession> liveAgentSosSessionProvider;
  public a<MetricWatcher> metricWatcherMembersInjector;
  public r.a.a<MetricWatcher> metricWatcherProvider;
  public a<MuteStateTracker> muteStateTrackerMembersInjector;
  public r.a.a<MuteStateTracker> muteStateTrackerProvider;
  public a<NetworkCheckManager> networkCheckManagerMembersInjector;
  public r.a.a<NetworkCheckManager> networkCheckManagerProvider;
  public a<OTNetworkCheck> oTNetworkCheckMembersInjector;
  public r.a.a<OTNetworkCheck> oTNetworkCheckProvider;
  public a<OnboardingManager> onboardingManagerMembersInjector;
  public r.a.a<OnboardingManager> onboardingManagerProvider;
  public a<OnboardingPagerAdapter> onboardingPagerAdapterMembersInjector;
  public r.a.a<OnboardingPagerAdapter> onboardingPagerAdapterProvider;
  public a<OrientationReceiver> orientationReceiverMembersInjector;
  public r.a.a<OrientationReceiver> orientationReceiverProvider;
  public a<PermissionsManager> permissionsManagerMembersInjector;
  public r.a.a<PermissionsManager> permissionsManagerProvider;
  public a<PhoneListener> phoneListenerMembersInjector;
  public r.a.a<PhoneListener> phoneListenerProvider;
  public r.a.a<AVProvider> provideAVProvider;
  public r.a.a<ActivitySource> provideActivitySourceProvider;
  public r.a.a<ActivityTracker> provideActivityTrackerProvider;
  public r.a.a<e.l.a.a.a.b.j.a> provideAffinityTokenInterceptorProvider;
  public r.a.a<AudioLevelView> provideAudioLevelViewProvider;
  public r.a.a<Container> provideBaseContainerProvider;
  public r.a.a<c> provideBusProvider;
  public r.a.a<BaseCamera> provideCameraProvider;
  public r.a.a<CameraVideoSurface> provideCameraVideoSurfaceProvider;
  public r.a.a<Integer[]> provideCarouselCardsProvider;
  public r.a.a<SessionClient> provideClientProvider;
  public r.a.a<SosConfiguration> provideConfigurationProvider;
  public r.a.a<ConnectionStrength> provideConnectionStrengthProvider;
  public r.a.a<Context> provideContextProvider;
  public r.a.a<Display> provideDefaultDisplayProvider;
  public r.a.a<Integer> provideDeviceSdkVersionProvider;
  public r.a.a<DisplaySizeSource> provideDisplaySizeSourceProvider;
  public r.a.a<Executor> provideExecutorProvider;
  public r.a.a<FieldMasking> provideFieldMaskingProvider;
  public r.a.a<Handler> provideHandlerProvider;
  public r.a.a<Handler> provideHandlerProvider1;
  public r.a.a<Set<String>> provideInitialPermissionsProvider;
  public r.a.a<Injector> provideInjectorProvider;
  public r.a.a<Bitmap> provideKeyboardOverlayBitmapProvider;
  public r.a.a<Lifecycle> provideLifecycleProvider;
  public r.a.a<e.l.a.a.a.b.a.a_2> provideLiveAgentClientBuilderProvider;
  public r.a.a<b.c> provideLiveAgentQueueProvider;
  public r.a.a<d.a> provideLiveAgentSessionProvider;
  public r.a.a<MediaPlayer> provideMediaPlayerProvider;
  public r.a.a<e.l.a.a.a.b.b> provideMessageRegistryProvider;
  public r.a.a<Integer> provideMicroViewMarginProvider;
  public r.a.a<NetworkCheck> provideNetworkCheckProvider;
  public r.a.a<e.l.a.a.a.e.d.a.d.b> provideNotificationManagerProvider;
  public r.a.a<SosOptions> provideOptionsProvider;
  public r.a.a<OrientationSource> provideOrientationSourceProvider;
  public r.a.a<Integer> providePermissionRequestCodeProvider;
  public r.a.a<Permissions> providePermissionsProvider;
  public r.a.a<PhoneState> providePhoneStateProvider;
  public r.a.a<SosService> provideServiceProvider;
  public r.a.a<SessionInfoSource> provideSessionInfoSourceProvider;
  public r.a.a<ShareType> provideShareTypeProvider;
  public r.a.a<SharedPreferences> provideSharedPreferencesProvider;
  public r.a.a<SparseBooleanArray> provideSparseBooleanArrayProvider;
  public r.a.a<Typeface> provideTypefaceProvider;
  public r.a.a<VersionInformation> provideVersionInfoProvider;
  public r.a.a<WindowManager> provideWindowManagerProvider;
  public r.a.a<WindowSizeSource> provideWindowSizeSourceProvider;
  public r.a.a<Path> providesPathProvider;
  public r.a.a<Resources> providesResourcesProvider;
  public a<PublicStateTracker> publicStateTrackerMembersInjector;
  public r.a.a<PublicStateTracker> publicStateTrackerProvider;
  public a<RenderManager> renderManagerMembersInjector;
  public r.a.a<RenderManager> renderManagerProvider;
  public a<ScaleManager> scaleManagerMembersInjector;
  public r.a.a<ScaleManager> scaleManagerProvider;
  public a<ScreenCaptureRunnable> screenCaptureRunnableMembersInjector;
  public r.a.a<ScreenCaptureRunnable> screenCaptureRunnableProvider;
  public a<ScreenChangeTracker> screenChangeTrackerMembersInjector;
  public r.a.a<ScreenChangeTracker> screenChangeTrackerProvider;
  public a<ServiceNotificationManager> serviceNotificationManagerMembersInjector;
  public r.a.a<ServiceNotificationManager> serviceNotificationManagerProvider;
  public a<ShareTypeManager> shareTypeManagerMembersInjector;
  public r.a.a<ShareTypeManager> shareTypeManagerProvider;
  public a<SignalProxy> signalProxyMembersInjector;
  public r.a.a<SignalProxy> signalProxyProvider;
  public r.a.a<SosBinder> sosBinderProvider;
  public r.a.a<SosDialogPresenterProvider> sosDialogPresenterProvider;
  public a<SosDialogPresenterProvider> sosDialogPresenterProviderMembersInjector;
  public a<SosOnboardingDialog> sosOnboardingDialogMembersInjector;
  public a<SosPermissionsDialog> sosPermissionsDialogMembersInjector;
  public a<SosService> sosServiceMembersInjector;
  public a<SoundManager> soundManagerMembersInjector;
  public r.a.a<SoundManager> soundManagerProvider;
  public a<SoundPlayer> soundPlayerMembersInjector;
  public r.a.a<SoundPlayer> soundPlayerProvider;
  public a<ToastManager> toastManagerMembersInjector;
  public r.a.a<ToastManager> toastManagerProvider;
  public a<UncaughtExceptionHandler> uncaughtExceptionHandlerMembersInjector;
  public r.a.a<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
  public a<VideoManager> videoManagerMembersInjector;
  public r.a.a<VideoManager> videoManagerProvider;
  public a<WindowSizeTracker> windowSizeTrackerMembersInjector;
  public r.a.a<WindowSizeTracker> windowSizeTrackerProvider;
  public final DaggerServiceComponent_PackageProxy com_salesforce_android_sos_capturer_Proxy = new DaggerServiceComponent_PackageProxy();
  public final com.salesforce.android.sos.signals.DaggerServiceComponent_PackageProxy com_salesforce_android_sos_signals_Proxy = new com.salesforce.android.sos.signals.DaggerServiceComponent_PackageProxy();
  public final com.salesforce.android.sos.drawing.DaggerServiceComponent_PackageProxy com_salesforce_android_sos_drawing_Proxy = new com.salesforce.android.sos.drawing.DaggerServiceComponent_PackageProxy();
  public final com.salesforce.android.sos.toaster.DaggerServiceComponent_PackageProxy com_salesforce_android_sos_toaster_Proxy = new com.salesforce.android.sos.toaster.DaggerServiceComponent_PackageProxy();
  public final com.salesforce.android.sos.monitor.DaggerServiceComponent_PackageProxy com_salesforce_android_sos_monitor_Proxy = new com.salesforce.android.sos.monitor.DaggerServiceComponent_PackageProxy();
  public final com.salesforce.android.sos.onboarding.DaggerServiceComponent_PackageProxy com_salesforce_android_sos_onboarding_Proxy = new com.salesforce.android.sos.onboarding.DaggerServiceComponent_PackageProxy();

  /**
   * Returns a new builder for this component.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // No-op injector used for framework supertypes without injected members
    m.b.b noOpInjector = m.b.b.INSTANCE;
    this.provideBusProvider = m.b.c.a(ServiceModule_ProvideBusFactory.create(builder.serviceModule));
    this.provideContextProvider = ServiceModule_ProvideContextFactory.create(builder.serviceModule);
    this.provideKeyboardOverlayBitmapProvider = CaptureModule_ProvideKeyboardOverlayBitmapFactory.create(builder.captureModule, provideContextProvider);
    this.keyboardOverlayMembersInjector = KeyboardOverlay_MembersInjector.create(provideKeyboardOverlayBitmapProvider);
    this.keyboardOverlayProvider = m.b.c.a(KeyboardOverlay_Factory.create(keyboardOverlayMembersInjector));
    this.provideHandlerProvider = CaptureModule_ProvideHandlerFactory.create(builder.captureModule);
    this.extrasMembersInjector = Extras_MembersInjector.create(provideHandlerProvider);
    this.extrasProvider = m.b.c.a(Extras_Factory.create(extrasMembersInjector));
    this.holdStateTrackerMembersInjector = HoldStateTracker_MembersInjector.create(provideBusProvider);
    this.holdStateTrackerProvider = m.b.c.a(HoldStateTracker_Factory.create(holdStateTrackerMembersInjector));
    this.provideConfigurationProvider = ServiceModule_ProvideConfigurationFactory.create(builder.serviceModule);
    this.provideDeviceSdkVersionProvider = ServiceModule_ProvideDeviceSdkVersionFactory.create(builder.serviceModule);
    this.cameraValidatorMembersInjector = CameraValidator_MembersInjector.create(provideContextProvider, provideConfigurationProvider, provideDeviceSdkVersionProvider);
    this.cameraValidatorProvider = CameraValidator_Factory.create(cameraValidatorMembersInjector);
    this.shareTypeManagerMembersInjector = ShareTypeManager_MembersInjector.create(provideBusProvider, provideConfigurationProvider, cameraValidatorProvider);
    this.shareTypeManagerProvider = m.b.c.a(ShareTypeManager_Factory.create(shareTypeManagerMembersInjector));
    this.provideShareTypeProvider = m.b.c.a(CaptureModule_ProvideShareTypeFactory.create(builder.captureModule, shareTypeManagerProvider));
    this.sosBinderProvider = m.b.c.a(SosBinder_Factory.create((a<SosBinder>) (a) noOpInjector, provideBusProvider, keyboardOverlayProvider, extrasProvider, holdStateTrackerProvider, provideShareTypeProvider));
    this.provideOptionsProvider = ServiceModule_ProvideOptionsFactory.create(builder.serviceModule);
    this.provideHandlerProvider1 = ServiceModule_ProvideHandlerFactory.create(builder.serviceModule);
    this.provideActivityTrackerProvider = m.b.c.a(ActivityModule_ProvideActivityTrackerFactory.create(builder.activityModule, provideBusProvider));
    this.provideServiceProvider = ServiceModule_ProvideServiceFactory.create(builder.serviceModule);
    this.scaleManagerMembersInjector = ScaleManager_MembersInjector.create(provideBusProvider);
    this.displaySizeTrackerMembersInjector = DisplaySizeTracker_MembersInjector.create(provideBusProvider);
    this.provideDefaultDisplayProvider = ScreenModule_ProvideDefaultDisplayFactory.create(builder.screenModule, provideContextProvider);
    this.orientationReceiverMembersInjector = OrientationReceiver_MembersInjector.create((a<BroadcastReceiver>) (a) noOpInjector, provideBusProvider, provideContextProvider);
    this.orientationReceiverProvider = OrientationReceiver_Factory.create(orientationReceiverMembersInjector);
    this.provideOrientationSourceProvider = ScreenModule_ProvideOrientationSourceFactory.create(builder.screenModule, orientationReceiverProvider);
    this.displaySizeTrackerProvider = m.b.c.a(DisplaySizeTracker_Factory.create(displaySizeTrackerMembersInjector, provideDefaultDisplayProvider, provideOrientationSourceProvider));
    this.provideDisplaySizeSourceProvider = ScreenModule_ProvideDisplaySizeSourceFactory.create(builder.screenModule, displaySizeTrackerProvider);
    this.provideActivitySourceProvider = ActivityModule_ProvideActivitySourceFactory.create(builder.activityModule, provideActivityTrackerProvider);
    this.windowSizeTrackerMembersInjector = WindowSizeTracker_MembersInjector.create(provideBusProvider, provideActivitySourceProvider);
    this.providesResourcesProvider = m.b.c.a(ServiceModule_ProvidesResourcesFactory.create(builder.serviceModule, provideContextProvider));
    this.windowSizeTrackerProvider = m.b.c.a(WindowSizeTracker_Factory.create(windowSizeTrackerMembersInjector, providesResourcesProvider, provideActivitySourceProvider));
    this.provideWindowSizeSourceProvider = ScreenModule_ProvideWindowSizeSourceFactory.create(builder.screenModule, windowSizeTrackerProvider);
    this.scaleManagerProvider = m.b.c.a(ScaleManager_Factory.create(scaleManagerMembersInjector, provideDisplaySizeSourceProvider, provideWindowSizeSourceProvider, provideOrientationSourceProvider));
    this.provideWindowManagerProvider = ServiceModule_ProvideWindowManagerFactory.create(builder.serviceModule, provideContextProvider);
    // BaseCamera and KitKatCamera share one members injector
    a cameraMembersInjector = BaseCamera_MembersInjector.create(provideServiceProvider, provideConfigurationProvider, provideBusProvider, provideWindowManagerProvider);
    this.baseCameraMembersInjector = cameraMembersInjector;
    this.kitKatCameraMembersInjector = cameraMembersInjector;
    this.kitKatCameraProvider = KitKatCamera_Factory.create(cameraMembersInjector);
    this.provideCameraProvider = m.b.c.a(CaptureModule_ProvideCameraFactory.create(builder.captureModule, kitKatCameraProvider));
    // LiveAgentSosSession is injected through the Client members injector
    a sessionClientMembersInjector = Client_MembersInjector.create(provideBusProvider, provideConfigurationProvider, provideServiceProvider, provideShareTypeProvider, scaleManagerProvider, provideOrientationSourceProvider, provideCameraProvider);
    this.clientMembersInjector = sessionClientMembersInjector;
    this.liveAgentSosSessionMembersInjector = sessionClientMembersInjector;
    this.provideVersionInfoProvider = ServiceModule_ProvideVersionInfoFactory.create(builder.serviceModule);
    this.provideMessageRegistryProvider = m.b.c.a(LiveAgentModule_ProvideMessageRegistryFactory.create(builder.liveAgentModule));
    this.provideAffinityTokenInterceptorProvider = m.b.c.a(LiveAgentModule_ProvideAffinityTokenInterceptorFactory.create(builder.liveAgentModule));
    this.provideLiveAgentClientBuilderProvider = m.b.c.a(LiveAgentModule_ProvideLiveAgentClientBuilderFactory.create(builder.liveAgentModule, provideMessageRegistryProvider, provideAffinityTokenInterceptorProvider));
    this.provideLiveAgentSessionProvider = m.b.c.a(LiveAgentModule_ProvideLiveAgentSessionFactory.create(builder.liveAgentModule, provideContextProvider));
    this.provideLiveAgentQueueProvider = m.b.c.a(LiveAgentModule_ProvideLiveAgentQueueFactory.create(builder.liveAgentModule, provideContextProvider));
    this.liveAgentSosSessionProvider = m.b.c.a(LiveAgentSosSession_Factory.create(liveAgentSosSessionMembersInjector, provideOptionsProvider, provideVersionInfoProvider, provideLiveAgentClientBuilderProvider, provideLiveAgentSessionProvider, provideLiveAgentQueueProvider, provideAffinityTokenInterceptorProvider, SosRequestFactory_Factory.create(), provideBusProvider));
    this.provideClientProvider = ClientModule_ProvideClientFactory.create(builder.clientModule, liveAgentSosSessionProvider);
    this.provideAVProvider = m.b.c.a(ServiceModule_ProvideAVProviderFactory.create(builder.serviceModule));
    this.provideSparseBooleanArrayProvider = FieldMaskingModule_ProvideSparseBooleanArrayFactory.create(builder.fieldMaskingModule);
    this.fieldMaskingManagerMembersInjector = FieldMaskingManager_MembersInjector.create(provideShareTypeProvider, provideSparseBooleanArrayProvider, provideBusProvider, provideHandlerProvider);
    this.fieldMaskingManagerProvider = m.b.c.a(FieldMaskingManager_Factory.create(fieldMaskingManagerMembersInjector));
    this.provideFieldMaskingProvider = FieldMaskingModule_ProvideFieldMaskingFactory.create(builder.fieldMaskingModule, fieldMaskingManagerProvider);
    this.screenChangeTrackerMembersInjector = ScreenChangeTracker_MembersInjector.create(provideBusProvider, provideActivitySourceProvider);
    this.screenChangeTrackerProvider = m.b.c.a(ScreenChangeTracker_Factory.create(screenChangeTrackerMembersInjector));
    this.provideExecutorProvider = m.b.c.a(CaptureModule_ProvideExecutorFactory.create(builder.captureModule));
    this.backgroundTrackerMembersInjector = BackgroundTracker_MembersInjector.create(provideBusProvider, provideActivitySourceProvider, provideHandlerProvider);
    this.backgroundTrackerProvider = m.b.c.a(BackgroundTracker_Factory.create(backgroundTrackerMembersInjector));
    this.phoneListenerMembersInjector = PhoneListener_MembersInjector.create((a<PhoneStateListener>) (a) noOpInjector, provideBusProvider, provideContextProvider);
    this.phoneListenerProvider = m.b.c.a(PhoneListener_Factory.create(phoneListenerMembersInjector));
    this.providePhoneStateProvider = PhoneModule_ProvidePhoneStateFactory.create(builder.phoneModule, phoneListenerProvider);
    this.provideInjectorProvider = ServiceModule_ProvideInjectorFactory.create(builder.serviceModule);
    this.provideSharedPreferencesProvider = ServiceModule_ProvideSharedPreferencesFactory.create(builder.serviceModule, provideContextProvider);
    this.provideInitialPermissionsProvider = OnboardingModule_ProvideInitialPermissionsFactory.create(builder.onboardingModule, provideConfigurationProvider, cameraValidatorProvider);
    this.permissionsManagerMembersInjector = PermissionsManager_MembersInjector.create(provideBusProvider, provideContextProvider, provideInjectorProvider, provideActivitySourceProvider, provideSharedPreferencesProvider, provideInitialPermissionsProvider);
    this.permissionsManagerProvider = m.b.c.a(PermissionsManager_Factory.create(permissionsManagerMembersInjector));
    this.providePermissionsProvider = m.b.c.a(OnboardingModule_ProvidePermissionsFactory.create(builder.onboardingModule, permissionsManagerProvider));
    this.metricWatcherMembersInjector = MetricWatcher_MembersInjector.create(provideBusProvider, provideHandlerProvider1);
    this.metricWatcherProvider = MetricWatcher_Factory.create(metricWatcherMembersInjector);
    this.lifecycleEvaluatorMembersInjector = LifecycleEvaluator_MembersInjector.create(provideBusProvider, backgroundTrackerProvider, providePhoneStateProvider, provideConfigurationProvider, providePermissionsProvider, metricWatcherProvider);
    this.lifecycleEvaluatorProvider = m.b.c.a(LifecycleEvaluator_Factory.create(lifecycleEvaluatorMembersInjector));
    this.provideLifecycleProvider = LifecycleModule_ProvideLifecycleFactory.create(builder.lifecycleModule, lifecycleEvaluatorProvider);
    this.screenCaptureRunnableMembersInjector = ScreenCaptureRunnable_MembersInjector.create(provideAVProvider, provideFieldMaskingProvider, screenChangeTrackerProvider, provideExecutorProvider, provideActivitySourceProvider, keyboardOverlayProvider, extrasProvider, provideConfigurationProvider, provideLifecycleProvider);
    this.screenCaptureRunnableProvider = ScreenCaptureRunnable_Factory.create(screenCaptureRunnableMembersInjector);
    this.cameraCaptureRunnableMembersInjector = CameraCaptureRunnable_MembersInjector.create(provideAVProvider, provideCameraProvider, provideExecutorProvider, provideConfigurationProvider);
    this.cameraCaptureRunnableProvider = CameraCaptureRunnable_Factory.create(cameraCaptureRunnableMembersInjector);
    this.com_salesforce_android_sos_capturer_Proxy.networkTestRunnableMembersInjector = NetworkTestRunnable_MembersInjector.create(provideAVProvider);
    this.com_salesforce_android_sos_capturer_Proxy.networkTestRunnableProvider = NetworkTestRunnable_Factory.create(com_salesforce_android_sos_capturer_Proxy.networkTestRunnableMembersInjector);
    this.captureCoordinatorMembersInjector = CaptureCoordinator_MembersInjector.create(provideBusProvider, provideActivitySourceProvider, scaleManagerProvider, provideConfigurationProvider, screenCaptureRunnableProvider, cameraCaptureRunnableProvider, com_salesforce_android_sos_capturer_Proxy.networkTestRunnableProvider, provideShareTypeProvider, provideHandlerProvider, provideLifecycleProvider);
    this.captureCoordinatorProvider = m.b.c.a(CaptureCoordinator_Factory.create(captureCoordinatorMembersInjector));
    this.uncaughtExceptionHandlerMembersInjector = UncaughtExceptionHandler_MembersInjector.create(provideBusProvider);
    this.uncaughtExceptionHandlerProvider = UncaughtExceptionHandler_Factory.create(uncaughtExceptionHandlerMembersInjector);
    this.provideNotificationManagerProvider = ServiceModule_ProvideNotificationManagerFactory.create(builder.serviceModule, provideContextProvider);
    this.serviceNotificationManagerMembersInjector = ServiceNotificationManager_MembersInjector.create(provideServiceProvider, provideBusProvider, provideNotificationManagerProvider);
    this.serviceNotificationManagerProvider = m.b.c.a(ServiceNotificationManager_Factory.create(serviceNotificationManagerMembersInjector));
    this.sosDialogPresenterProviderMembersInjector = SosDialogPresenterProvider_MembersInjector.create(provideConfigurationProvider, provideActivitySourceProvider);
    this.sosDialogPresenterProvider = SosDialogPresenterProvider_Factory.create(sosDialogPresenterProviderMembersInjector);
    this.dialogControllerMembersInjector = DialogController_MembersInjector.create(sosDialogPresenterProvider, provideBusProvider, provideHandlerProvider1, provideConfigurationProvider);
    this.dialogControllerProvider = m.b.c.a(DialogController_Factory.create(dialogControllerMembersInjector));
  }

  private void initialize1(final Builder builder) {
    m.b.b noOpInjector = m.b.b.INSTANCE;
    this.com_salesforce_android_sos_signals_Proxy.signalSenderProvider = m.b.c.a(SignalSender_Factory.create());
    this.com_salesforce_android_sos_signals_Proxy.eventReceiverMembersInjector = EventReceiver_MembersInjector.create(com_salesforce_android_sos_signals_Proxy.signalSenderProvider, scaleManagerProvider, provideConfigurationProvider, provideServiceProvider);
    this.com_salesforce_android_sos_signals_Proxy.eventReceiverProvider = EventReceiver_Factory.create(com_salesforce_android_sos_signals_Proxy.eventReceiverMembersInjector);
    this.com_salesforce_android_sos_signals_Proxy.signalReceiverMembersInjector = SignalReceiver_MembersInjector.create(provideBusProvider);
    this.com_salesforce_android_sos_signals_Proxy.signalReceiverProvider = SignalReceiver_Factory.create(com_salesforce_android_sos_signals_Proxy.signalReceiverMembersInjector);
    this.signalProxyMembersInjector = SignalProxy_MembersInjector.create(provideBusProvider, com_salesforce_android_sos_signals_Proxy.eventReceiverProvider, com_salesforce_android_sos_signals_Proxy.signalSenderProvider, com_salesforce_android_sos_signals_Proxy.signalReceiverProvider);
    this.signalProxyProvider = m.b.c.a(SignalProxy_Factory.create(signalProxyMembersInjector));
    this.providesPathProvider = DrawingModule_ProvidesPathFactory.create(builder.drawingModule);
    this.com_salesforce_android_sos_drawing_Proxy.sosDrawViewProvider = m.b.c.a(SosDrawView_Factory.create((a<SosDrawView>) (a) noOpInjector, provideContextProvider, providesPathProvider));
    this.drawingManagerMembersInjector = DrawingManager_MembersInjector.create(provideContextProvider, provideBusProvider, com_salesforce_android_sos_drawing_Proxy.sosDrawViewProvider, providesResourcesProvider, provideActivitySourceProvider, provideLifecycleProvider, scaleManagerProvider, provideWindowSizeSourceProvider, provideShareTypeProvider);
    this.drawingManagerProvider = DrawingManager_Factory.create(drawingManagerMembersInjector);
    this.agentLeftTimerProvider = AVConnectionListener$AgentLeftTimer_Factory.create(provideConfigurationProvider);
    this.aVConnectionListenerMembersInjector = AVConnectionListener_MembersInjector.create(provideBusProvider, agentLeftTimerProvider);
    this.aVConnectionListenerProvider = AVConnectionListener_Factory.create(aVConnectionListenerMembersInjector);
    this.aVSessionManagerMembersInjector = AVSessionManager_MembersInjector.create(provideBusProvider, provideContextProvider, aVConnectionListenerProvider, provideAVProvider);
    this.aVSessionManagerProvider = m.b.c.a(AVSessionManager_Factory.create(aVSessionManagerMembersInjector));
    this.provideBaseContainerProvider = m.b.c.a(ContainerModule_ProvideBaseContainerFactory.create(builder.containerModule, provideContextProvider, scaleManagerProvider, provideConfigurationProvider, cameraValidatorProvider));
    this.provideSessionInfoSourceProvider = ClientModule_ProvideSessionInfoSourceFactory.create(builder.clientModule, liveAgentSosSessionProvider);
    this.containerManagerMembersInjector = ContainerManager_MembersInjector.create(provideContextProvider, provideBusProvider, provideConfigurationProvider, provideBaseContainerProvider, provideShareTypeProvider, scaleManagerProvider, provideSessionInfoSourceProvider, provideLifecycleProvider);
    this.containerManagerProvider = m.b.c.a(ContainerManager_Factory.create(containerManagerMembersInjector));
    this.com_salesforce_android_sos_toaster_Proxy.toasterMembersInjector = Toaster_MembersInjector.create(provideContextProvider);
    this.com_salesforce_android_sos_toaster_Proxy.toasterProvider = Toaster_Factory.create(com_salesforce_android_sos_toaster_Proxy.toasterMembersInjector);
    this.toastManagerMembersInjector = ToastManager_MembersInjector.create(provideBusProvider, com_salesforce_android_sos_toaster_Proxy.toasterProvider, provideFieldMaskingProvider, provideConfigurationProvider, provideLifecycleProvider, provideShareTypeProvider);
    this.toastManagerProvider = m.b.c.a(ToastManager_Factory.create(toastManagerMembersInjector));
    this.agentToasterMembersInjector = AgentToaster_MembersInjector.create(provideBusProvider, provideContextProvider, provideShareTypeProvider, com_salesforce_android_sos_signals_Proxy.signalSenderProvider);
    this.agentToasterProvider = AgentToaster_Factory.create(agentToasterMembersInjector);
    this.aVPublisherListenerMembersInjector = AVPublisherListener_MembersInjector.create(provideBusProvider);
    this.aVPublisherListenerProvider = AVPublisherListener_Factory.create(aVPublisherListenerMembersInjector);
    this.aVPublisherManagerMembersInjector = AVPublisherManager_MembersInjector.create(provideBusProvider, provideAVProvider, aVSessionManagerProvider, provideContextProvider, provideConfigurationProvider, captureCoordinatorProvider, provideLifecycleProvider, aVPublisherListenerProvider);
    this.aVPublisherManagerProvider = m.b.c.a(AVPublisherManager_Factory.create(aVPublisherManagerMembersInjector));
    this.com_salesforce_android_sos_monitor_Proxy.logQosBroadcasterMembersInjector = LogQosBroadcaster_MembersInjector.create(provideBusProvider);
    this.com_salesforce_android_sos_monitor_Proxy.logQosBroadcasterProvider = LogQosBroadcaster_Factory.create(com_salesforce_android_sos_monitor_Proxy.logQosBroadcasterMembersInjector);
    this.com_salesforce_android_sos_monitor_Proxy.appQosBroadcasterMembersInjector = AppQosBroadcaster_MembersInjector.create(provideBusProvider);
    this.com_salesforce_android_sos_monitor_Proxy.appQosBroadcasterProvider = AppQosBroadcaster_Factory.create(com_salesforce_android_sos_monitor_Proxy.appQosBroadcasterMembersInjector);
    this.com_salesforce_android_sos_monitor_Proxy.qosMonitorMembersInjector = QosMonitor_MembersInjector.create(com_salesforce_android_sos_monitor_Proxy.logQosBroadcasterProvider, com_salesforce_android_sos_monitor_Proxy.appQosBroadcasterProvider);
    this.com_salesforce_android_sos_monitor_Proxy.qosMonitorProvider = QosMonitor_Factory.create(com_salesforce_android_sos_monitor_Proxy.qosMonitorMembersInjector);
    this.connectionMonitorMembersInjector = ConnectionMonitor_MembersInjector.create(provideBusProvider, aVPublisherManagerProvider, provideAVProvider, provideContextProvider, VideoStatsAggregator_Factory.create(), provideLifecycleProvider, StatsListener_Factory.create(), com_salesforce_android_sos_monitor_Proxy.qosMonitorProvider, provideHandlerProvider);
    this.connectionMonitorProvider = m.b.c.a(ConnectionMonitor_Factory.create(connectionMonitorMembersInjector, provideConfigurationProvider));
    this.provideConnectionStrengthProvider = m.b.c.a(MonitorModule_ProvideConnectionStrengthFactory.create(builder.monitorModule, connectionMonitorProvider));
    this.oTNetworkCheckMembersInjector = OTNetworkCheck_MembersInjector.create(provideHandlerProvider, provideConnectionStrengthProvider);
    this.oTNetworkCheckProvider = OTNetworkCheck_Factory.create(oTNetworkCheckMembersInjector);
    this.provideNetworkCheckProvider = NetworkCheckModule_ProvideNetworkCheckFactory.create(builder.networkCheckModule, oTNetworkCheckProvider);
    this.networkCheckManagerMembersInjector = NetworkCheckManager_MembersInjector.create(provideBusProvider, provideNetworkCheckProvider);
    this.networkCheckManagerProvider = m.b.c.a(NetworkCheckManager_Factory.create(networkCheckManagerMembersInjector));
    this.dataUsageTrackerMembersInjector = DataUsageTracker_MembersInjector.create(provideBusProvider);
    this.dataUsageTrackerProvider = m.b.c.a(DataUsageTracker_Factory.create(dataUsageTrackerMembersInjector));
    this.batteryLevelTrackerMembersInjector = BatteryLevelTracker_MembersInjector.create(provideContextProvider, provideBusProvider);
    this.batteryLevelTrackerProvider = m.b.c.a(BatteryLevelTracker_Factory.create(batteryLevelTrackerMembersInjector));
    this.provideMediaPlayerProvider = m.b.c.a(SoundModule_ProvideMediaPlayerFactory.create(builder.soundModule));
    this.soundPlayerMembersInjector = SoundPlayer_MembersInjector.create(provideContextProvider, provideConfigurationProvider, provideMediaPlayerProvider);
    this.soundPlayerProvider = m.b.c.a(SoundPlayer_Factory.create(soundPlayerMembersInjector));
    this.soundManagerMembersInjector = SoundManager_MembersInjector.create(provideBusProvider, soundPlayerProvider, provideConfigurationProvider);
    this.soundManagerProvider = SoundManager_Factory.create(soundManagerMembersInjector);
    this.endReasonTrackerMembersInjector = EndReasonTracker_MembersInjector.create(provideBusProvider, provideContextProvider, provideConfigurationProvider);
    this.endReasonTrackerProvider = m.b.c.a(EndReasonTracker_Factory.create(endReasonTrackerMembersInjector));
    this.onboardingManagerMembersInjector = OnboardingManager_MembersInjector.create(provideBusProvider, provideContextProvider, provideInjectorProvider, provideSharedPreferencesProvider);
    this.onboardingManagerProvider = m.b.c.a(OnboardingManager_Factory.create(onboardingManagerMembersInjector));
    this.aVAudioLevelListenerMembersInjector = AVAudioLevelListener_MembersInjector.create(provideBusProvider);
    this.aVAudioLevelListenerProvider = AVAudioLevelListener_Factory.create(aVAudioLevelListenerMembersInjector);
    this.aVSubscriberListenerMembersInjector = AVSubscriberListener_MembersInjector.create(provideBusProvider);
    this.aVSubscriberListenerProvider = AVSubscriberListener_Factory.create(aVSubscriberListenerMembersInjector);
    this.aVVideoListenerMembersInjector = AVVideoListener_MembersInjector.create(provideBusProvider);
    this.aVVideoListenerProvider = AVVideoListener_Factory.create(aVVideoListenerMembersInjector);
    this.aVSubscriberManagerMembersInjector = AVSubscriberManager_MembersInjector.create(provideBusProvider, provideConfigurationProvider, provideContextProvider, provideLifecycleProvider, aVAudioLevelListenerProvider, aVSubscriberListenerProvider, aVVideoListenerProvider);
    this.agentVideoSurfaceProvider = AgentVideoSurface_Factory.create((a<AgentVideoSurface>) (a) noOpInjector, provideContextProvider);
    this.renderManagerMembersInjector = RenderManager_MembersInjector.create(provideBusProvider, provideShareTypeProvider, GLRenderer_Factory.create(), agentVideoSurfaceProvider, provideHandlerProvider1);
    this.renderManagerProvider = m.b.c.a(RenderManager_Factory.create(renderManagerMembersInjector));
    this.aVSubscriberManagerProvider = m.b.c.a(AVSubscriberManager_Factory.create(aVSubscriberManagerMembersInjector, provideAVProvider, renderManagerProvider));
    this.publicStateTrackerMembersInjector = PublicStateTracker_MembersInjector.create(provideBusProvider);
    this.publicStateTrackerProvider = PublicStateTracker_Factory.create(publicStateTrackerMembersInjector);
    this.muteStateTrackerMembersInjector = MuteStateTracker_MembersInjector.create(provideBusProvider);
    this.muteStateTrackerProvider = m.b.c.a(MuteStateTracker_Factory.create(muteStateTrackerMembersInjector));
    this.provideCameraVideoSurfaceProvider = m.b.c.a(VideoModule_ProvideCameraVideoSurfaceFactory.create(builder.videoModule, provideContextProvider, provideCameraProvider, provideInjectorProvider));
    this.provideTypefaceProvider = ServiceModule_ProvideTypefaceFactory.create(builder.serviceModule, provideContextProvider, provideConfigurationProvider);
    this.provideAudioLevelViewProvider = m.b.c.a(VideoModule_ProvideAudioLevelViewFactory.create(builder.videoModule, provideContextProvider));
    this.provideMicroViewMarginProvider = m.b.c.a(VideoModule_ProvideMicroViewMarginFactory.create(builder.videoModule, providesResourcesProvider));
    this.videoManagerMembersInjector = VideoManager_MembersInjector.create(provideBusProvider, provideContextProvider, provideInjectorProvider, provideCameraProvider, provideCameraVideoSurfaceProvider, cameraValidatorProvider, scaleManagerProvider, provideWindowSizeSourceProvider, provideShareTypeProvider, provideLifecycleProvider, provideTypefaceProvider, providesResourcesProvider, provideAudioLevelViewProvider, provideSessionInfoSourceProvider, provideConfigurationProvider, provideMicroViewMarginProvider);
    this.videoManagerProvider = m.b.c.a(VideoManager_Factory.create(videoManagerMembersInjector));
    this.sosServiceMembersInjector = SosService_MembersInjector.create((a<Service>) (a) noOpInjector, provideBusProvider, sosBinderProvider, provideOptionsProvider, provideConfigurationProvider, provideHandlerProvider1, provideActivityTrackerProvider, provideClientProvider, captureCoordinatorProvider, uncaughtExceptionHandlerProvider, serviceNotificationManagerProvider, orientationReceiverProvider, backgroundTrackerProvider, dialogControllerProvider, signalProxyProvider, drawingManagerProvider, aVSessionManagerProvider, containerManagerProvider, toastManagerProvider, lifecycleEvaluatorProvider, phoneListenerProvider, agentToasterProvider, shareTypeManagerProvider, networkCheckManagerProvider, screenChangeTrackerProvider, fieldMaskingManagerProvider, dataUsageTrackerProvider, batteryLevelTrackerProvider, soundManagerProvider, endReasonTrackerProvider, onboardingManagerProvider, permissionsManagerProvider, aVSubscriberManagerProvider, publicStateTrackerProvider, holdStateTrackerProvider, muteStateTrackerProvider, videoManagerProvider, connectionMonitorProvider, aVPublisherManagerProvider, renderManagerProvider, displaySizeTrackerProvider, windowSizeTrackerProvider, scaleManagerProvider);
    this.com_salesforce_android_sos_onboarding_Proxy.provideOnboardingListenerProvider = OnboardingModule_ProvideOnboardingListenerFactory.create(builder.onboardingModule, onboardingManagerProvider);
    this.provideCarouselCardsProvider = m.b.c.a(OnboardingModule_ProvideCarouselCardsFactory.create(builder.onboardingModule, provideConfigurationProvider));
    this.onboardingPagerAdapterMembersInjector = OnboardingPagerAdapter_MembersInjector.create((a<PagerAdapter>) (a) noOpInjector, provideCarouselCardsProvider);
    this.onboardingPagerAdapterProvider = OnboardingPagerAdapter_Factory.create(onboardingPagerAdapterMembersInjector);
    this.sosOnboardingDialogMembersInjector = SosOnboardingDialog_MembersInjector.create((a<AppCompatActivity>) (a) noOpInjector, provideTypefaceProvider, com_salesforce_android_sos_onboarding_Proxy.provideOnboardingListenerProvider, onboardingPagerAdapterProvider);
    this.com_salesforce_android_sos_onboarding_Proxy.providePermissionListenerProvider = OnboardingModule_ProvidePermissionListenerFactory.create(builder.onboardingModule, permissionsManagerProvider);
    this.providePermissionRequestCodeProvider = OnboardingModule_ProvidePermissionRequestCodeFactory.create(builder.onboardingModule);
  }

  private void initialize2(final Builder builder) {
    this.sosPermissionsDialogMembersInjector = SosPermissionsDialog_MembersInjector.create((a<AppCompatActivity>) (a) m.b.b.INSTANCE, providePermissionsProvider, provideTypefaceProvider, com_salesforce_android_sos_onboarding_Proxy.providePermissionListenerProvider, providePermissionRequestCodeProvider, provideInitialPermissionsProvider);
  }

  @Override
  public void inject(SosService sosService) {
    sosServiceMembersInjector.injectMembers(sosService);
  }

  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
    initialize1(builder);
    initialize2(builder);
  }

  @Override
  public void inject(SosOnboardingDialog sosOnboardingDialog) {
    sosOnboardingDialogMembersInjector.injectMembers(sosOnboardingDialog);
  }

  @Override
  public void inject(SosPermissionsDialog sosPermissionsDialog) {
    sosPermissionsDialogMembersInjector.injectMembers(sosPermissionsDialog);
  }

  public static final class Builder {
    public ActivityModule activityModule;
    public CaptureModule captureModule;
    public ClientModule clientModule;
    public ContainerModule containerModule;
    public DrawingModule drawingModule;
    public FieldMaskingModule fieldMaskingModule;
    public LifecycleModule lifecycleModule;
    public LiveAgentModule liveAgentModule;
    public MonitorModule monitorModule;
    public NetworkCheckModule networkCheckModule;
    public OnboardingModule onboardingModule;
    public PhoneModule phoneModule;
    public ScreenModule screenModule;
    public ServiceModule serviceModule;
    public SoundModule soundModule;
    public VideoModule videoModule;

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public ServiceComponent build() {
      if (activityModule == null) {
        activityModule = new ActivityModule();
      }
      if (captureModule == null) {
        captureModule = new CaptureModule();
      }
      if (clientModule == null) {
        clientModule = new ClientModule();
      }
      if (containerModule == null) {
        containerModule = new ContainerModule();
      }
      if (drawingModule == null) {
        drawingModule = new DrawingModule();
      }
      if (fieldMaskingModule == null) {
        fieldMaskingModule = new FieldMaskingModule();
      }
      if (lifecycleModule == null) {
        lifecycleModule = new LifecycleModule();
      }
      if (networkCheckModule == null) {
        networkCheckModule = new NetworkCheckModule();
      }
      if (phoneModule == null) {
        phoneModule = new PhoneModule();
      }
      if (serviceModule == null) {
        throw new IllegalStateException("serviceModule must be set");
      }
      if (soundModule == null) {
        soundModule = new SoundModule();
      }
      if (screenModule == null) {
        screenModule = new ScreenModule();
      }
      if (onboardingModule == null) {
        onboardingModule = new OnboardingModule();
      }
      if (videoModule == null) {
        videoModule = new VideoModule();
      }
      if (monitorModule == null) {
        monitorModule = new MonitorModule();
      }
      if (liveAgentModule == null) {
        liveAgentModule = new LiveAgentModule();
      }
      return new DaggerServiceComponent(this);
    }

    public Builder captureModule(CaptureModule captureModule) {
      if (captureModule == null) {
        throw new NullPointerException("captureModule");
      }
      this.captureModule = captureModule;
      return this;
    }

    public Builder clientModule(ClientModule clientModule) {
      if (clientModule == null) {
        throw new NullPointerException("clientModule");
      }
      this.clientModule = clientModule;
      return this;
    }

    public Builder containerModule(ContainerModule containerModule) {
      if (containerModule == null) {
        throw new NullPointerException("containerModule");
      }
      this.containerModule = containerModule;
      return this;
    }

    public Builder drawingModule(DrawingModule drawingModule) {
      if (drawingModule == null) {
        throw new NullPointerException("drawingModule");
      }
      this.drawingModule = drawingModule;
      return this;
    }

    public Builder fieldMaskingModule(FieldMaskingModule fieldMaskingModule) {
      if (fieldMaskingModule == null) {
        throw new NullPointerException("fieldMaskingModule");
      }
      this.fieldMaskingModule = fieldMaskingModule;
      return this;
    }

    public Builder lifecycleModule(LifecycleModule lifecycleModule) {
      if (lifecycleModule == null) {
        throw new NullPointerException("lifecycleModule");
      }
      this.lifecycleModule = lifecycleModule;
      return this;
    }

    public Builder liveAgentModule(LiveAgentModule liveAgentModule) {
      if (liveAgentModule == null) {
        throw new NullPointerException("liveAgentModule");
      }
      this.liveAgentModule = liveAgentModule;
      return this;
    }

    public Builder monitorModule(MonitorModule monitorModule) {
      if (monitorModule == null) {
        throw new NullPointerException("monitorModule");
      }
      this.monitorModule = monitorModule;
      return this;
    }

    public Builder networkCheckModule(NetworkCheckModule networkCheckModule) {
      if (networkCheckModule == null) {
        throw new NullPointerException("networkCheckModule");
      }
      this.networkCheckModule = networkCheckModule;
      return this;
    }

    public Builder onboardingModule(OnboardingModule onboardingModule) {
      if (onboardingModule == null) {
        throw new NullPointerException("onboardingModule");
      }
      this.onboardingModule = onboardingModule;
      return this;
    }

    public Builder phoneModule(PhoneModule phoneModule) {
      if (phoneModule == null) {
        throw new NullPointerException("phoneModule");
      }
      this.phoneModule = phoneModule;
      return this;
    }

    public Builder screenModule(ScreenModule screenModule) {
      if (screenModule == null) {
        throw new NullPointerException("screenModule");
      }
      this.screenModule = screenModule;
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      if (serviceModule == null) {
        throw new NullPointerException("serviceModule");
      }
      this.serviceModule = serviceModule;
      return this;
    }

    public Builder soundModule(SoundModule soundModule) {
      if (soundModule == null) {
        throw new NullPointerException("soundModule");
      }
      this.soundModule = soundModule;
      return this;
    }

    public Builder videoModule(VideoModule videoModule) {
      if (videoModule == null) {
        throw new NullPointerException("videoModule");
      }
      this.videoModule = videoModule;
      return this;
    }

    private Builder() {}
  }
}
