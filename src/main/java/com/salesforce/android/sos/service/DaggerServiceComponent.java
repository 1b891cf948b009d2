/*
 * Builds and holds the object graph for the SOS service. A Builder collects sixteen modules, and
 * the private constructor then runs initialize, initialize1 and initialize2 in that order. Each
 * pass fills provider and members-injector fields from factories that capture providers assigned
 * in earlier statements. Bindings wrapped in DoubleCheck keep one instance per component; the
 * others go back to their factory on every get(). Providers for types from the capturer, signals,
 * drawing, toaster, monitor and onboarding packages are stored on proxy objects from those
 * packages. The three inject methods pass a SosService, SosOnboardingDialog or
 * SosPermissionsDialog to its members injector, which is how outside code draws on the graph.
 */
package com.salesforce.android.sos.service;

import dagger.internal.DoubleCheck;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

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

import dagger.MembersInjector;

import de.greenrobot.event.EventBus;

/**
 * Implements ServiceComponent. Apart from the six final package proxies, every field is public and
 * assigned in one of the three initialize methods during construction.
 */
public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * Most bound types get a pair of fields. The MembersInjector fills the instance's injected
   * members. The Provider's factory builds the instance and runs that injector on it before
   * returning it.
   */
  public MembersInjector<AVAudioLevelListener> aVAudioLevelListenerMembersInjector;
  public Provider<AVAudioLevelListener> aVAudioLevelListenerProvider;
  public MembersInjector<AVConnectionListener> aVConnectionListenerMembersInjector;
  public Provider<AVConnectionListener> aVConnectionListenerProvider;
  public MembersInjector<AVPublisherListener> aVPublisherListenerMembersInjector;
  public Provider<AVPublisherListener> aVPublisherListenerProvider;
  public MembersInjector<AVPublisherManager> aVPublisherManagerMembersInjector;
  public Provider<AVPublisherManager> aVPublisherManagerProvider;
  public MembersInjector<AVSessionManager> aVSessionManagerMembersInjector;
  public Provider<AVSessionManager> aVSessionManagerProvider;
  public MembersInjector<AVSubscriberListener> aVSubscriberListenerMembersInjector;
  public Provider<AVSubscriberListener> aVSubscriberListenerProvider;
  public MembersInjector<AVSubscriberManager> aVSubscriberManagerMembersInjector;
  public Provider<AVSubscriberManager> aVSubscriberManagerProvider;
  public MembersInjector<AVVideoListener> aVVideoListenerMembersInjector;
  public Provider<AVVideoListener> aVVideoListenerProvider;
  /**
   * Provider for the nested AgentLeftTimer type. It has no members injector of its own.
   * initialize1 builds it from the configuration provider alone and hands it to
   * AVConnectionListener's injector.
   */
  public Provider<AVConnectionListener.AgentLeftTimer> agentLeftTimerProvider;
  public MembersInjector<AgentToaster> agentToasterMembersInjector;
  public Provider<AgentToaster> agentToasterProvider;
  public Provider<AgentVideoSurface> agentVideoSurfaceProvider;
  public MembersInjector<BackgroundTracker> backgroundTrackerMembersInjector;
  public Provider<BackgroundTracker> backgroundTrackerProvider;
  /**
   * No matching provider field exists. BaseCamera instances come through provideCameraProvider,
   * and this field holds the same injector object as kitKatCameraMembersInjector.
   */
  public MembersInjector<BaseCamera> baseCameraMembersInjector;
  public MembersInjector<BatteryLevelTracker> batteryLevelTrackerMembersInjector;
  public Provider<BatteryLevelTracker> batteryLevelTrackerProvider;
  public MembersInjector<CameraCaptureRunnable> cameraCaptureRunnableMembersInjector;
  public Provider<CameraCaptureRunnable> cameraCaptureRunnableProvider;
  public MembersInjector<CameraValidator> cameraValidatorMembersInjector;
  public Provider<CameraValidator> cameraValidatorProvider;
  public MembersInjector<CaptureCoordinator> captureCoordinatorMembersInjector;
  public Provider<CaptureCoordinator> captureCoordinatorProvider;
  /**
   * Same injector object as liveAgentSosSessionMembersInjector. No Client provider field exists;
   * client code reaches the graph through provideClientProvider.
   */
  public MembersInjector<Client> clientMembersInjector;
  public MembersInjector<ConnectionMonitor> connectionMonitorMembersInjector;
  public Provider<ConnectionMonitor> connectionMonitorProvider;
  public MembersInjector<ContainerManager> containerManagerMembersInjector;
  public Provider<ContainerManager> containerManagerProvider;
  public MembersInjector<DataUsageTracker> dataUsageTrackerMembersInjector;
  public Provider<DataUsageTracker> dataUsageTrackerProvider;
  public MembersInjector<DialogController> dialogControllerMembersInjector;
  public Provider<DialogController> dialogControllerProvider;
  public MembersInjector<DisplaySizeTracker> displaySizeTrackerMembersInjector;
  public Provider<DisplaySizeTracker> displaySizeTrackerProvider;
  public MembersInjector<DrawingManager> drawingManagerMembersInjector;
  public Provider<DrawingManager> drawingManagerProvider;
  public MembersInjector<EndReasonTracker> endReasonTrackerMembersInjector;
  public Provider<EndReasonTracker> endReasonTrackerProvider;
  public MembersInjector<Extras> extrasMembersInjector;
  public Provider<Extras> extrasProvider;
  public MembersInjector<FieldMaskingManager> fieldMaskingManagerMembersInjector;
  public Provider<FieldMaskingManager> fieldMaskingManagerProvider;
  public MembersInjector<HoldStateTracker> holdStateTrackerMembersInjector;
  public Provider<HoldStateTracker> holdStateTrackerProvider;
  public MembersInjector<KeyboardOverlay> keyboardOverlayMembersInjector;
  public Provider<KeyboardOverlay> keyboardOverlayProvider;
  public MembersInjector<KitKatCamera> kitKatCameraMembersInjector;
  public Provider<KitKatCamera> kitKatCameraProvider;
  public MembersInjector<LifecycleEvaluator> lifecycleEvaluatorMembersInjector;
  public Provider<LifecycleEvaluator> lifecycleEvaluatorProvider;
  public MembersInjector<LiveAgentSosSession> liveAgentSosSessionMembersInjector;
  public Provider<LiveAgentSosSession> liveAgentSosSessionProvider;
  public MembersInjector<MetricWatcher> metricWatcherMembersInjector;
  public Provider<MetricWatcher> metricWatcherProvider;
  public MembersInjector<MuteStateTracker> muteStateTrackerMembersInjector;
  public Provider<MuteStateTracker> muteStateTrackerProvider;
  public MembersInjector<NetworkCheckManager> networkCheckManagerMembersInjector;
  public Provider<NetworkCheckManager> networkCheckManagerProvider;
  public MembersInjector<OTNetworkCheck> oTNetworkCheckMembersInjector;
  public Provider<OTNetworkCheck> oTNetworkCheckProvider;
  public MembersInjector<OnboardingManager> onboardingManagerMembersInjector;
  public Provider<OnboardingManager> onboardingManagerProvider;
  public MembersInjector<OnboardingPagerAdapter> onboardingPagerAdapterMembersInjector;
  public Provider<OnboardingPagerAdapter> onboardingPagerAdapterProvider;
  public MembersInjector<OrientationReceiver> orientationReceiverMembersInjector;
  public Provider<OrientationReceiver> orientationReceiverProvider;
  public MembersInjector<PermissionsManager> permissionsManagerMembersInjector;
  public Provider<PermissionsManager> permissionsManagerProvider;
  public MembersInjector<PhoneListener> phoneListenerMembersInjector;
  public Provider<PhoneListener> phoneListenerProvider;
  /**
   * Scoped in initialize. The screen, camera and network-test runnables, AVSessionManager,
   * AVPublisherManager, AVSubscriberManager and ConnectionMonitor therefore all receive the one
   * AVProvider that the module returns on the first get().
   */
  public Provider<AVProvider> provideAVProvider;
  public Provider<ActivitySource> provideActivitySourceProvider;
  public Provider<ActivityTracker> provideActivityTrackerProvider;
  /**
   * Type used as it stands. The LiveAgent module builds it with no arguments, and it is scoped.
   * Both the LiveAgent client builder and LiveAgentSosSession take this provider, so they share
   * one instance.
   */
  public Provider<e.l.a.a.a.b.j.a> provideAffinityTokenInterceptorProvider;
  public Provider<AudioLevelView> provideAudioLevelViewProvider;
  public Provider<Container> provideBaseContainerProvider;
  public Provider<EventBus> provideBusProvider;
  public Provider<BaseCamera> provideCameraProvider;
  public Provider<CameraVideoSurface> provideCameraVideoSurfaceProvider;
  /**
   * Integer array that the onboarding module derives from the configuration. It is scoped, and
   * only the onboarding pager adapter's injector consumes it.
   */
  public Provider<Integer[]> provideCarouselCardsProvider;
  public Provider<SessionClient> provideClientProvider;
  public Provider<SosConfiguration> provideConfigurationProvider;
  public Provider<ConnectionStrength> provideConnectionStrengthProvider;
  public Provider<Context> provideContextProvider;
  public Provider<Display> provideDefaultDisplayProvider;
  public Provider<Integer> provideDeviceSdkVersionProvider;
  public Provider<DisplaySizeSource> provideDisplaySizeSourceProvider;
  public Provider<Executor> provideExecutorProvider;
  public Provider<FieldMasking> provideFieldMaskingProvider;
  /**
   * CaptureModule's Handler, unscoped. It feeds Extras, FieldMaskingManager, BackgroundTracker,
   * CaptureCoordinator, ConnectionMonitor and OTNetworkCheck. Swapping it with the field below
   * would move those consumers onto the ServiceModule Handler.
   */
  public Provider<Handler> provideHandlerProvider;
  /**
   * ServiceModule's Handler, unscoped and separate from the CaptureModule one. It feeds
   * MetricWatcher, DialogController, RenderManager and SosService.
   */
  public Provider<Handler> provideHandlerProvider1;
  public Provider<Set<String>> provideInitialPermissionsProvider;
  /**
   * Injector comes from ServiceModule with no dependencies. PermissionsManager, OnboardingManager,
   * the camera video surface and VideoManager receive it.
   */
  public Provider<Injector> provideInjectorProvider;
  public Provider<Bitmap> provideKeyboardOverlayBitmapProvider;
  public Provider<Lifecycle> provideLifecycleProvider;
  public Provider<e.l.a.a.a.b.a.a_2> provideLiveAgentClientBuilderProvider;
  public Provider<b.c> provideLiveAgentQueueProvider;
  public Provider<d.a> provideLiveAgentSessionProvider;
  public Provider<MediaPlayer> provideMediaPlayerProvider;
  public Provider<e.l.a.a.a.b.b> provideMessageRegistryProvider;
  public Provider<Integer> provideMicroViewMarginProvider;
  public Provider<NetworkCheck> provideNetworkCheckProvider;
  /**
   * ServiceModule builds this from the context. It is unscoped, and only
   * ServiceNotificationManager's injector reads it.
   */
  public Provider<shared.support.android.service.common.ui.util.system.notification.NotificationHelper> provideNotificationManagerProvider;
  public Provider<SosOptions> provideOptionsProvider;
  public Provider<OrientationSource> provideOrientationSourceProvider;
  public Provider<Integer> providePermissionRequestCodeProvider;
  public Provider<Permissions> providePermissionsProvider;
  public Provider<PhoneState> providePhoneStateProvider;
  /**
   * The SosService instance as ServiceModule supplies it. BaseCamera's injector, the Client
   * injector, EventReceiver's injector and ServiceNotificationManager take it.
   */
  public Provider<SosService> provideServiceProvider;
  public Provider<SessionInfoSource> provideSessionInfoSourceProvider;
  public Provider<ShareType> provideShareTypeProvider;
  public Provider<SharedPreferences> provideSharedPreferencesProvider;
  public Provider<SparseBooleanArray> provideSparseBooleanArrayProvider;
  public Provider<Typeface> provideTypefaceProvider;
  public Provider<VersionInformation> provideVersionInfoProvider;
  public Provider<WindowManager> provideWindowManagerProvider;
  public Provider<WindowSizeSource> provideWindowSizeSourceProvider;
  public Provider<Path> providesPathProvider;
  public Provider<Resources> providesResourcesProvider;
  public MembersInjector<PublicStateTracker> publicStateTrackerMembersInjector;
  public Provider<PublicStateTracker> publicStateTrackerProvider;
  public MembersInjector<RenderManager> renderManagerMembersInjector;
  public Provider<RenderManager> renderManagerProvider;
  public MembersInjector<ScaleManager> scaleManagerMembersInjector;
  public Provider<ScaleManager> scaleManagerProvider;
  public MembersInjector<ScreenCaptureRunnable> screenCaptureRunnableMembersInjector;
  public Provider<ScreenCaptureRunnable> screenCaptureRunnableProvider;
  public MembersInjector<ScreenChangeTracker> screenChangeTrackerMembersInjector;
  public Provider<ScreenChangeTracker> screenChangeTrackerProvider;
  public MembersInjector<ServiceNotificationManager> serviceNotificationManagerMembersInjector;
  public Provider<ServiceNotificationManager> serviceNotificationManagerProvider;
  public MembersInjector<ShareTypeManager> shareTypeManagerMembersInjector;
  public Provider<ShareTypeManager> shareTypeManagerProvider;
  public MembersInjector<SignalProxy> signalProxyMembersInjector;
  public Provider<SignalProxy> signalProxyProvider;
  /**
   * Scoped. Its factory receives a no-op members injector plus the bus, keyboard overlay, extras,
   * hold-state tracker and share type, so its dependencies arrive as constructor arguments rather
   * than by field injection.
   */
  public Provider<SosBinder> sosBinderProvider;
  /**
   * Holds the Provider for the SosDialogPresenterProvider type itself. It is unscoped, and its
   * only consumer is DialogController's injector.
   */
  public Provider<SosDialogPresenterProvider> sosDialogPresenterProvider;
  public MembersInjector<SosDialogPresenterProvider> sosDialogPresenterProviderMembersInjector;
  /**
   * SosOnboardingDialog, SosPermissionsDialog and SosService have members injectors but no
   * providers. The graph never constructs them; the inject methods fill instances made elsewhere.
   */
  public MembersInjector<SosOnboardingDialog> sosOnboardingDialogMembersInjector;
  public MembersInjector<SosPermissionsDialog> sosPermissionsDialogMembersInjector;
  public MembersInjector<SosService> sosServiceMembersInjector;
  public MembersInjector<SoundManager> soundManagerMembersInjector;
  public Provider<SoundManager> soundManagerProvider;
  public MembersInjector<SoundPlayer> soundPlayerMembersInjector;
  public Provider<SoundPlayer> soundPlayerProvider;
  public MembersInjector<ToastManager> toastManagerMembersInjector;
  public Provider<ToastManager> toastManagerProvider;
  public MembersInjector<UncaughtExceptionHandler> uncaughtExceptionHandlerMembersInjector;
  public Provider<UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
  public MembersInjector<VideoManager> videoManagerMembersInjector;
  public Provider<VideoManager> videoManagerProvider;
  public MembersInjector<WindowSizeTracker> windowSizeTrackerMembersInjector;
  public Provider<WindowSizeTracker> windowSizeTrackerProvider;
  /**
   * The proxies are final and created by field initialisers, which Java runs before the
   * constructor body. initialize can therefore write providers and injectors into them. Each proxy
   * holds the bindings for types of its own package, and later statements read them back from the
   * proxy.
   */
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
    // Returns a fresh Builder on each call. The Builder constructor is private, so this is the
    // only way to obtain one.
    return new Builder();
  }

  /**
   * First of three passes. Each factory call captures the providers already in the fields at that
   * moment. A statement that reads a field must therefore stay below the statement that assigns
   * it; moving it higher would hand a still-null field to a factory.
   */
  private void initialize(final Builder builder) {
    // No-op injector used for framework supertypes without injected members
    MembersInjector noOpInjector = MembersInjectors.noOp();
    // The bus is scoped and assigned first because almost every later injector takes it. Every
    // object that receives provideBusProvider therefore gets the same EventBus.
    this.provideBusProvider = DoubleCheck.provider(ServiceModule_ProvideBusFactory.create(builder.serviceModule));
    // Unscoped, so each get() calls the ServiceModule factory again. The keyboard bitmap, default
    // display, resources, window manager and many managers read it.
    this.provideContextProvider = ServiceModule_ProvideContextFactory.create(builder.serviceModule);
    // The bitmap provider is unscoped, but KeyboardOverlay is scoped. The overlay's injector, and
    // so its bitmap lookup, runs when the single overlay is first built. SosBinder and
    // ScreenCaptureRunnable share that overlay.
    this.provideKeyboardOverlayBitmapProvider = CaptureModule_ProvideKeyboardOverlayBitmapFactory.create(builder.captureModule, provideContextProvider);
    this.keyboardOverlayMembersInjector = KeyboardOverlay_MembersInjector.create(provideKeyboardOverlayBitmapProvider);
    this.keyboardOverlayProvider = DoubleCheck.provider(KeyboardOverlay_Factory.create(keyboardOverlayMembersInjector));
    this.provideHandlerProvider = CaptureModule_ProvideHandlerFactory.create(builder.captureModule);
    this.extrasMembersInjector = Extras_MembersInjector.create(provideHandlerProvider);
    // Extras is scoped and shared by SosBinder and ScreenCaptureRunnable.
    this.extrasProvider = DoubleCheck.provider(Extras_Factory.create(extrasMembersInjector));
    this.holdStateTrackerMembersInjector = HoldStateTracker_MembersInjector.create(provideBusProvider);
    // Scoped hold-state tracker. Both SosBinder and SosService receive this same provider, so they
    // see one tracker.
    this.holdStateTrackerProvider = DoubleCheck.provider(HoldStateTracker_Factory.create(holdStateTrackerMembersInjector));
    this.provideConfigurationProvider = ServiceModule_ProvideConfigurationFactory.create(builder.serviceModule);
    this.provideDeviceSdkVersionProvider = ServiceModule_ProvideDeviceSdkVersionFactory.create(builder.serviceModule);
    // CameraValidator takes context, configuration and the device SDK version through field
    // injection.
    this.cameraValidatorMembersInjector = CameraValidator_MembersInjector.create(provideContextProvider, provideConfigurationProvider, provideDeviceSdkVersionProvider);
    // Left unscoped. ShareTypeManager, the initial-permissions binding, the base container and
    // VideoManager each get their validator from the factory rather than from a held instance.
    this.cameraValidatorProvider = CameraValidator_Factory.create(cameraValidatorMembersInjector);
    this.shareTypeManagerMembersInjector = ShareTypeManager_MembersInjector.create(provideBusProvider, provideConfigurationProvider, cameraValidatorProvider);
    // ShareTypeManager needs the validator provider assigned just above, so these two statements
    // cannot swap.
    this.shareTypeManagerProvider = DoubleCheck.provider(ShareTypeManager_Factory.create(shareTypeManagerMembersInjector));
    // ShareType comes from the scoped ShareTypeManager and is itself scoped. The first ShareType
    // the module returns is held for the component's life. SosBinder, Client, field masking,
    // capture, drawing, containers, toasts, the agent toaster, render and video code all read that
    // held value.
    this.provideShareTypeProvider = DoubleCheck.provider(CaptureModule_ProvideShareTypeFactory.create(builder.captureModule, shareTypeManagerProvider));
    // The raw double cast lets the shared no-op injector stand in for MembersInjector<SosBinder>.
    // It is an unchecked cast that works at runtime because generic types are erased.
    this.sosBinderProvider = DoubleCheck.provider(SosBinder_Factory.create((MembersInjector<SosBinder>) (MembersInjector) noOpInjector, provideBusProvider, keyboardOverlayProvider, extrasProvider, holdStateTrackerProvider, provideShareTypeProvider));
    this.provideOptionsProvider = ServiceModule_ProvideOptionsFactory.create(builder.serviceModule);
    this.provideHandlerProvider1 = ServiceModule_ProvideHandlerFactory.create(builder.serviceModule);
    // Scoped activity tracker. The ActivitySource binding built below is derived from it, so
    // window size, screen change, background, permissions, capture, drawing and dialog code all
    // draw on this one tracker.
    this.provideActivityTrackerProvider = DoubleCheck.provider(ActivityModule_ProvideActivityTrackerFactory.create(builder.activityModule, provideBusProvider));
    this.provideServiceProvider = ServiceModule_ProvideServiceFactory.create(builder.serviceModule);
    // ScaleManager needs display size, window size and orientation sources. Those chains are built
    // first: orientation receiver, display size tracker, activity source, resources and window
    // size tracker, and only then ScaleManager itself.
    this.scaleManagerMembersInjector = ScaleManager_MembersInjector.create(provideBusProvider);
    this.displaySizeTrackerMembersInjector = DisplaySizeTracker_MembersInjector.create(provideBusProvider);
    this.provideDefaultDisplayProvider = ScreenModule_ProvideDefaultDisplayFactory.create(builder.screenModule, provideContextProvider);
    // The BroadcastReceiver supertype gets the no-op injector, and the receiver's own fields get
    // the bus and context.
    this.orientationReceiverMembersInjector = OrientationReceiver_MembersInjector.create((MembersInjector<BroadcastReceiver>) (MembersInjector) noOpInjector, provideBusProvider, provideContextProvider);
    // Unscoped. The orientation source and SosService each obtain their receiver from the factory,
    // so they are not guaranteed the same object.
    this.orientationReceiverProvider = OrientationReceiver_Factory.create(orientationReceiverMembersInjector);
    this.provideOrientationSourceProvider = ScreenModule_ProvideOrientationSourceFactory.create(builder.screenModule, orientationReceiverProvider);
    // Scoped. The display and orientation source are constructor arguments, and the bus is
    // injected afterwards.
    this.displaySizeTrackerProvider = DoubleCheck.provider(DisplaySizeTracker_Factory.create(displaySizeTrackerMembersInjector, provideDefaultDisplayProvider, provideOrientationSourceProvider));
    this.provideDisplaySizeSourceProvider = ScreenModule_ProvideDisplaySizeSourceFactory.create(builder.screenModule, displaySizeTrackerProvider);
    this.provideActivitySourceProvider = ActivityModule_ProvideActivitySourceFactory.create(builder.activityModule, provideActivityTrackerProvider);
    this.windowSizeTrackerMembersInjector = WindowSizeTracker_MembersInjector.create(provideBusProvider, provideActivitySourceProvider);
    // Resources is scoped because the window size tracker, DrawingManager, VideoManager and the
    // micro-view margin all read it.
    this.providesResourcesProvider = DoubleCheck.provider(ServiceModule_ProvidesResourcesFactory.create(builder.serviceModule, provideContextProvider));
    // Scoped. It takes resources and the activity source as constructor arguments.
    this.windowSizeTrackerProvider = DoubleCheck.provider(WindowSizeTracker_Factory.create(windowSizeTrackerMembersInjector, providesResourcesProvider, provideActivitySourceProvider));
    this.provideWindowSizeSourceProvider = ScreenModule_ProvideWindowSizeSourceFactory.create(builder.screenModule, windowSizeTrackerProvider);
    // Scoped and built only after its three source providers exist. Client, EventReceiver, the
    // base container, ContainerManager, CaptureCoordinator, DrawingManager, VideoManager and
    // SosService all share it.
    this.scaleManagerProvider = DoubleCheck.provider(ScaleManager_Factory.create(scaleManagerMembersInjector, provideDisplaySizeSourceProvider, provideWindowSizeSourceProvider, provideOrientationSourceProvider));
    this.provideWindowManagerProvider = ServiceModule_ProvideWindowManagerFactory.create(builder.serviceModule, provideContextProvider);
    // BaseCamera and KitKatCamera share one members injector
    MembersInjector cameraMembersInjector = BaseCamera_MembersInjector.create(provideServiceProvider, provideConfigurationProvider, provideBusProvider, provideWindowManagerProvider);
    // Because both fields hold one injector, KitKatCamera receives exactly the four members
    // BaseCamera declares: service, configuration, bus and window manager.
    this.baseCameraMembersInjector = cameraMembersInjector;
    this.kitKatCameraMembersInjector = cameraMembersInjector;
    this.kitKatCameraProvider = KitKatCamera_Factory.create(cameraMembersInjector);
    // The camera binding resolves through the unscoped KitKatCamera factory but is scoped here.
    // CameraCaptureRunnable, Client, the camera video surface and VideoManager therefore share one
    // BaseCamera.
    this.provideCameraProvider = DoubleCheck.provider(CaptureModule_ProvideCameraFactory.create(builder.captureModule, kitKatCameraProvider));
    // LiveAgentSosSession is injected through the Client members injector
    MembersInjector sessionClientMembersInjector = Client_MembersInjector.create(provideBusProvider, provideConfigurationProvider, provideServiceProvider, provideShareTypeProvider, scaleManagerProvider, provideOrientationSourceProvider, provideCameraProvider);
    this.clientMembersInjector = sessionClientMembersInjector;
    this.liveAgentSosSessionMembersInjector = sessionClientMembersInjector;
    this.provideVersionInfoProvider = ServiceModule_ProvideVersionInfoFactory.create(builder.serviceModule);
    // The message registry and the affinity token interceptor are both scoped and built before the
    // client builder, which needs both.
    this.provideMessageRegistryProvider = DoubleCheck.provider(LiveAgentModule_ProvideMessageRegistryFactory.create(builder.liveAgentModule));
    this.provideAffinityTokenInterceptorProvider = DoubleCheck.provider(LiveAgentModule_ProvideAffinityTokenInterceptorFactory.create(builder.liveAgentModule));
    this.provideLiveAgentClientBuilderProvider = DoubleCheck.provider(LiveAgentModule_ProvideLiveAgentClientBuilderFactory.create(builder.liveAgentModule, provideMessageRegistryProvider, provideAffinityTokenInterceptorProvider));
    // The session and queue bindings each take only the context and are scoped. Each is built once
    // on first use.
    this.provideLiveAgentSessionProvider = DoubleCheck.provider(LiveAgentModule_ProvideLiveAgentSessionFactory.create(builder.liveAgentModule, provideContextProvider));
    this.provideLiveAgentQueueProvider = DoubleCheck.provider(LiveAgentModule_ProvideLiveAgentQueueFactory.create(builder.liveAgentModule, provideContextProvider));
    // Scoped, with nine factory arguments. SosRequestFactory_Factory.create() is passed inline
    // with no field and no scoping, so only that factory decides what the session receives from
    // it.
    this.liveAgentSosSessionProvider = DoubleCheck.provider(LiveAgentSosSession_Factory.create(liveAgentSosSessionMembersInjector, provideOptionsProvider, provideVersionInfoProvider, provideLiveAgentClientBuilderProvider, provideLiveAgentSessionProvider, provideLiveAgentQueueProvider, provideAffinityTokenInterceptorProvider, SosRequestFactory_Factory.create(), provideBusProvider));
    // Unscoped, but it draws on the scoped session provider. Each SessionClient lookup therefore
    // passes the same LiveAgentSosSession to the client module.
    this.provideClientProvider = ClientModule_ProvideClientFactory.create(builder.clientModule, liveAgentSosSessionProvider);
    // Takes only ServiceModule and is scoped, so the first AVProvider returned is the one every AV
    // consumer sees.
    this.provideAVProvider = DoubleCheck.provider(ServiceModule_ProvideAVProviderFactory.create(builder.serviceModule));
    // Unscoped. The FieldMaskingManager injector is the only place that reads it.
    this.provideSparseBooleanArrayProvider = FieldMaskingModule_ProvideSparseBooleanArrayFactory.create(builder.fieldMaskingModule);
    this.fieldMaskingManagerMembersInjector = FieldMaskingManager_MembersInjector.create(provideShareTypeProvider, provideSparseBooleanArrayProvider, provideBusProvider, provideHandlerProvider);
    // Scoped, and injected with share type, sparse array, bus and the CaptureModule Handler.
    this.fieldMaskingManagerProvider = DoubleCheck.provider(FieldMaskingManager_Factory.create(fieldMaskingManagerMembersInjector));
    // FieldMasking is derived from the scoped manager. ScreenCaptureRunnable and ToastManager read
    // it.
    this.provideFieldMaskingProvider = FieldMaskingModule_ProvideFieldMaskingFactory.create(builder.fieldMaskingModule, fieldMaskingManagerProvider);
    this.screenChangeTrackerMembersInjector = ScreenChangeTracker_MembersInjector.create(provideBusProvider, provideActivitySourceProvider);
    this.screenChangeTrackerProvider = DoubleCheck.provider(ScreenChangeTracker_Factory.create(screenChangeTrackerMembersInjector));
    // Scoped executor shared by the screen and camera capture runnables.
    this.provideExecutorProvider = DoubleCheck.provider(CaptureModule_ProvideExecutorFactory.create(builder.captureModule));
    this.backgroundTrackerMembersInjector = BackgroundTracker_MembersInjector.create(provideBusProvider, provideActivitySourceProvider, provideHandlerProvider);
    // Scoped background tracker. LifecycleEvaluator and SosService both read it.
    this.backgroundTrackerProvider = DoubleCheck.provider(BackgroundTracker_Factory.create(backgroundTrackerMembersInjector));
    // PhoneStateListener, the framework supertype, gets the no-op injector. PhoneListener's own
    // fields get the bus and context.
    this.phoneListenerMembersInjector = PhoneListener_MembersInjector.create((MembersInjector<PhoneStateListener>) (MembersInjector) noOpInjector, provideBusProvider, provideContextProvider);
    this.phoneListenerProvider = DoubleCheck.provider(PhoneListener_Factory.create(phoneListenerMembersInjector));
    // PhoneState is derived from the scoped PhoneListener. Only LifecycleEvaluator reads it.
    this.providePhoneStateProvider = PhoneModule_ProvidePhoneStateFactory.create(builder.phoneModule, phoneListenerProvider);
    this.provideInjectorProvider = ServiceModule_ProvideInjectorFactory.create(builder.serviceModule);
    this.provideSharedPreferencesProvider = ServiceModule_ProvideSharedPreferencesFactory.create(builder.serviceModule, provideContextProvider);
    // The initial permission set depends on configuration and the camera validator.
    // PermissionsManager and SosPermissionsDialog both read it.
    this.provideInitialPermissionsProvider = OnboardingModule_ProvideInitialPermissionsFactory.create(builder.onboardingModule, provideConfigurationProvider, cameraValidatorProvider);
    this.permissionsManagerMembersInjector = PermissionsManager_MembersInjector.create(provideBusProvider, provideContextProvider, provideInjectorProvider, provideActivitySourceProvider, provideSharedPreferencesProvider, provideInitialPermissionsProvider);
    this.permissionsManagerProvider = DoubleCheck.provider(PermissionsManager_Factory.create(permissionsManagerMembersInjector));
    // Permissions is scoped and derived from the scoped PermissionsManager. It is built before
    // LifecycleEvaluator, which needs it.
    this.providePermissionsProvider = DoubleCheck.provider(OnboardingModule_ProvidePermissionsFactory.create(builder.onboardingModule, permissionsManagerProvider));
    this.metricWatcherMembersInjector = MetricWatcher_MembersInjector.create(provideBusProvider, provideHandlerProvider1);
    // MetricWatcher is unscoped, but its only consumer here, LifecycleEvaluator, is scoped.
    this.metricWatcherProvider = MetricWatcher_Factory.create(metricWatcherMembersInjector);
    // LifecycleEvaluator combines the bus, background tracker, phone state, configuration,
    // permissions and metric watcher, so all of those are built above it.
    this.lifecycleEvaluatorMembersInjector = LifecycleEvaluator_MembersInjector.create(provideBusProvider, backgroundTrackerProvider, providePhoneStateProvider, provideConfigurationProvider, providePermissionsProvider, metricWatcherProvider);
    this.lifecycleEvaluatorProvider = DoubleCheck.provider(LifecycleEvaluator_Factory.create(lifecycleEvaluatorMembersInjector));
    // Lifecycle comes from the scoped evaluator. Screen capture, CaptureCoordinator, drawing,
    // containers, toasts, publisher, subscriber and video code then receive it, so it must exist
    // before any of them.
    this.provideLifecycleProvider = LifecycleModule_ProvideLifecycleFactory.create(builder.lifecycleModule, lifecycleEvaluatorProvider);
    // ScreenCaptureRunnable takes nine injected providers, including field masking, screen change
    // tracking, keyboard overlay, extras and lifecycle.
    this.screenCaptureRunnableMembersInjector = ScreenCaptureRunnable_MembersInjector.create(provideAVProvider, provideFieldMaskingProvider, screenChangeTrackerProvider, provideExecutorProvider, provideActivitySourceProvider, keyboardOverlayProvider, extrasProvider, provideConfigurationProvider, provideLifecycleProvider);
    // Unscoped, so each get() builds a new runnable. The camera runnable below is also unscoped.
    this.screenCaptureRunnableProvider = ScreenCaptureRunnable_Factory.create(screenCaptureRunnableMembersInjector);
    this.cameraCaptureRunnableMembersInjector = CameraCaptureRunnable_MembersInjector.create(provideAVProvider, provideCameraProvider, provideExecutorProvider, provideConfigurationProvider);
    this.cameraCaptureRunnableProvider = CameraCaptureRunnable_Factory.create(cameraCaptureRunnableMembersInjector);
    // The NetworkTestRunnable injector and provider are written into the capturer proxy. The next
    // statements read them back from that proxy, so their order is fixed.
    this.com_salesforce_android_sos_capturer_Proxy.networkTestRunnableMembersInjector = NetworkTestRunnable_MembersInjector.create(provideAVProvider);
    this.com_salesforce_android_sos_capturer_Proxy.networkTestRunnableProvider = NetworkTestRunnable_Factory.create(com_salesforce_android_sos_capturer_Proxy.networkTestRunnableMembersInjector);
    // CaptureCoordinator receives the three runnable providers together with the activity source,
    // scale manager, share type, CaptureModule Handler and lifecycle.
    this.captureCoordinatorMembersInjector = CaptureCoordinator_MembersInjector.create(provideBusProvider, provideActivitySourceProvider, scaleManagerProvider, provideConfigurationProvider, screenCaptureRunnableProvider, cameraCaptureRunnableProvider, com_salesforce_android_sos_capturer_Proxy.networkTestRunnableProvider, provideShareTypeProvider, provideHandlerProvider, provideLifecycleProvider);
    // Scoped. AVPublisherManager and SosService both read this one coordinator.
    this.captureCoordinatorProvider = DoubleCheck.provider(CaptureCoordinator_Factory.create(captureCoordinatorMembersInjector));
    this.uncaughtExceptionHandlerMembersInjector = UncaughtExceptionHandler_MembersInjector.create(provideBusProvider);
    // Unscoped. Only SosService's injector takes it.
    this.uncaughtExceptionHandlerProvider = UncaughtExceptionHandler_Factory.create(uncaughtExceptionHandlerMembersInjector);
    this.provideNotificationManagerProvider = ServiceModule_ProvideNotificationManagerFactory.create(builder.serviceModule, provideContextProvider);
    this.serviceNotificationManagerMembersInjector = ServiceNotificationManager_MembersInjector.create(provideServiceProvider, provideBusProvider, provideNotificationManagerProvider);
    // Scoped notification manager. It is built from the service, bus and NotificationHelper
    // binding.
    this.serviceNotificationManagerProvider = DoubleCheck.provider(ServiceNotificationManager_Factory.create(serviceNotificationManagerMembersInjector));
    this.sosDialogPresenterProviderMembersInjector = SosDialogPresenterProvider_MembersInjector.create(provideConfigurationProvider, provideActivitySourceProvider);
    // Unscoped presenter provider, injected with configuration and the activity source.
    this.sosDialogPresenterProvider = SosDialogPresenterProvider_Factory.create(sosDialogPresenterProviderMembersInjector);
    this.dialogControllerMembersInjector = DialogController_MembersInjector.create(sosDialogPresenterProvider, provideBusProvider, provideHandlerProvider1, provideConfigurationProvider);
    // Scoped DialogController that uses the ServiceModule Handler, not the capture one.
    this.dialogControllerProvider = DoubleCheck.provider(DialogController_Factory.create(dialogControllerMembersInjector));
  }

  /**
   * Second pass. It reads fields set in initialize, such as the scale manager, configuration,
   * lifecycle, capture coordinator and permissions providers, so the constructor must run it
   * afterwards.
   */
  private void initialize1(final Builder builder) {
    MembersInjector noOpInjector = MembersInjectors.noOp();
    // SignalSender is scoped and built with no arguments. EventReceiver, SignalProxy and
    // AgentToaster therefore share one sender.
    this.com_salesforce_android_sos_signals_Proxy.signalSenderProvider = DoubleCheck.provider(SignalSender_Factory.create());
    this.com_salesforce_android_sos_signals_Proxy.eventReceiverMembersInjector = EventReceiver_MembersInjector.create(com_salesforce_android_sos_signals_Proxy.signalSenderProvider, scaleManagerProvider, provideConfigurationProvider, provideServiceProvider);
    // EventReceiver and SignalReceiver are both unscoped; only SignalProxy reads them.
    this.com_salesforce_android_sos_signals_Proxy.eventReceiverProvider = EventReceiver_Factory.create(com_salesforce_android_sos_signals_Proxy.eventReceiverMembersInjector);
    this.com_salesforce_android_sos_signals_Proxy.signalReceiverMembersInjector = SignalReceiver_MembersInjector.create(provideBusProvider);
    this.com_salesforce_android_sos_signals_Proxy.signalReceiverProvider = SignalReceiver_Factory.create(com_salesforce_android_sos_signals_Proxy.signalReceiverMembersInjector);
    this.signalProxyMembersInjector = SignalProxy_MembersInjector.create(provideBusProvider, com_salesforce_android_sos_signals_Proxy.eventReceiverProvider, com_salesforce_android_sos_signals_Proxy.signalSenderProvider, com_salesforce_android_sos_signals_Proxy.signalReceiverProvider);
    // Scoped SignalProxy that combines the bus, event receiver, signal sender and signal receiver.
    this.signalProxyProvider = DoubleCheck.provider(SignalProxy_Factory.create(signalProxyMembersInjector));
    // Unscoped Path binding; only the SosDrawView factory takes it.
    this.providesPathProvider = DrawingModule_ProvidesPathFactory.create(builder.drawingModule);
    // SosDrawView is scoped and stored in the drawing proxy. Its context and Path arrive as
    // constructor arguments, and its own members get the no-op injector.
    this.com_salesforce_android_sos_drawing_Proxy.sosDrawViewProvider = DoubleCheck.provider(SosDrawView_Factory.create((MembersInjector<SosDrawView>) (MembersInjector) noOpInjector, provideContextProvider, providesPathProvider));
    this.drawingManagerMembersInjector = DrawingManager_MembersInjector.create(provideContextProvider, provideBusProvider, com_salesforce_android_sos_drawing_Proxy.sosDrawViewProvider, providesResourcesProvider, provideActivitySourceProvider, provideLifecycleProvider, scaleManagerProvider, provideWindowSizeSourceProvider, provideShareTypeProvider);
    // DrawingManager is unscoped while its draw view is scoped. Any DrawingManager built from this
    // provider gets the same SosDrawView.
    this.drawingManagerProvider = DrawingManager_Factory.create(drawingManagerMembersInjector);
    this.agentLeftTimerProvider = AVConnectionListener$AgentLeftTimer_Factory.create(provideConfigurationProvider);
    this.aVConnectionListenerMembersInjector = AVConnectionListener_MembersInjector.create(provideBusProvider, agentLeftTimerProvider);
    // AVConnectionListener is unscoped; it is built each time AVSessionManager's injector asks.
    this.aVConnectionListenerProvider = AVConnectionListener_Factory.create(aVConnectionListenerMembersInjector);
    this.aVSessionManagerMembersInjector = AVSessionManager_MembersInjector.create(provideBusProvider, provideContextProvider, aVConnectionListenerProvider, provideAVProvider);
    // Scoped AVSessionManager. AVPublisherManager and SosService share it.
    this.aVSessionManagerProvider = DoubleCheck.provider(AVSessionManager_Factory.create(aVSessionManagerMembersInjector));
    // The base container is scoped and needs context, scale manager, configuration and the camera
    // validator.
    this.provideBaseContainerProvider = DoubleCheck.provider(ContainerModule_ProvideBaseContainerFactory.create(builder.containerModule, provideContextProvider, scaleManagerProvider, provideConfigurationProvider, cameraValidatorProvider));
    // Fed by the same scoped session provider as the SessionClient binding. Client and info-source
    // lookups both pass that one LiveAgentSosSession to the client module.
    this.provideSessionInfoSourceProvider = ClientModule_ProvideSessionInfoSourceFactory.create(builder.clientModule, liveAgentSosSessionProvider);
    this.containerManagerMembersInjector = ContainerManager_MembersInjector.create(provideContextProvider, provideBusProvider, provideConfigurationProvider, provideBaseContainerProvider, provideShareTypeProvider, scaleManagerProvider, provideSessionInfoSourceProvider, provideLifecycleProvider);
    // Scoped ContainerManager. It reads the session info source and lifecycle, both built above.
    this.containerManagerProvider = DoubleCheck.provider(ContainerManager_Factory.create(containerManagerMembersInjector));
    this.com_salesforce_android_sos_toaster_Proxy.toasterMembersInjector = Toaster_MembersInjector.create(provideContextProvider);
    // Toaster sits in the toaster proxy and is unscoped. ToastManager is its only reader.
    this.com_salesforce_android_sos_toaster_Proxy.toasterProvider = Toaster_Factory.create(com_salesforce_android_sos_toaster_Proxy.toasterMembersInjector);
    this.toastManagerMembersInjector = ToastManager_MembersInjector.create(provideBusProvider, com_salesforce_android_sos_toaster_Proxy.toasterProvider, provideFieldMaskingProvider, provideConfigurationProvider, provideLifecycleProvider, provideShareTypeProvider);
    this.toastManagerProvider = DoubleCheck.provider(ToastManager_Factory.create(toastManagerMembersInjector));
    this.agentToasterMembersInjector = AgentToaster_MembersInjector.create(provideBusProvider, provideContextProvider, provideShareTypeProvider, com_salesforce_android_sos_signals_Proxy.signalSenderProvider);
    // AgentToaster is unscoped. It shares the scoped SignalSender with EventReceiver and
    // SignalProxy.
    this.agentToasterProvider = AgentToaster_Factory.create(agentToasterMembersInjector);
    this.aVPublisherListenerMembersInjector = AVPublisherListener_MembersInjector.create(provideBusProvider);
    this.aVPublisherListenerProvider = AVPublisherListener_Factory.create(aVPublisherListenerMembersInjector);
    // AVPublisherManager needs the AV session manager and the capture coordinator. Both must be
    // assigned before this statement.
    this.aVPublisherManagerMembersInjector = AVPublisherManager_MembersInjector.create(provideBusProvider, provideAVProvider, aVSessionManagerProvider, provideContextProvider, provideConfigurationProvider, captureCoordinatorProvider, provideLifecycleProvider, aVPublisherListenerProvider);
    this.aVPublisherManagerProvider = DoubleCheck.provider(AVPublisherManager_Factory.create(aVPublisherManagerMembersInjector));
    this.com_salesforce_android_sos_monitor_Proxy.logQosBroadcasterMembersInjector = LogQosBroadcaster_MembersInjector.create(provideBusProvider);
    this.com_salesforce_android_sos_monitor_Proxy.logQosBroadcasterProvider = LogQosBroadcaster_Factory.create(com_salesforce_android_sos_monitor_Proxy.logQosBroadcasterMembersInjector);
    this.com_salesforce_android_sos_monitor_Proxy.appQosBroadcasterMembersInjector = AppQosBroadcaster_MembersInjector.create(provideBusProvider);
    this.com_salesforce_android_sos_monitor_Proxy.appQosBroadcasterProvider = AppQosBroadcaster_Factory.create(com_salesforce_android_sos_monitor_Proxy.appQosBroadcasterMembersInjector);
    // QosMonitor is built from the log and app QoS broadcasters, all three living in the monitor
    // proxy. Each broadcaster takes only the bus.
    this.com_salesforce_android_sos_monitor_Proxy.qosMonitorMembersInjector = QosMonitor_MembersInjector.create(com_salesforce_android_sos_monitor_Proxy.logQosBroadcasterProvider, com_salesforce_android_sos_monitor_Proxy.appQosBroadcasterProvider);
    this.com_salesforce_android_sos_monitor_Proxy.qosMonitorProvider = QosMonitor_Factory.create(com_salesforce_android_sos_monitor_Proxy.qosMonitorMembersInjector);
    // VideoStatsAggregator and StatsListener factories are passed inline with no field or scoping.
    // The injector also takes the scoped publisher manager, so the publisher chain has to come
    // first.
    this.connectionMonitorMembersInjector = ConnectionMonitor_MembersInjector.create(provideBusProvider, aVPublisherManagerProvider, provideAVProvider, provideContextProvider, VideoStatsAggregator_Factory.create(), provideLifecycleProvider, StatsListener_Factory.create(), com_salesforce_android_sos_monitor_Proxy.qosMonitorProvider, provideHandlerProvider);
    // The configuration provider is passed to the factory as a constructor argument, separate from
    // the injected members.
    this.connectionMonitorProvider = DoubleCheck.provider(ConnectionMonitor_Factory.create(connectionMonitorMembersInjector, provideConfigurationProvider));
    // ConnectionStrength is scoped and derived from the scoped ConnectionMonitor. OTNetworkCheck
    // is its only reader here.
    this.provideConnectionStrengthProvider = DoubleCheck.provider(MonitorModule_ProvideConnectionStrengthFactory.create(builder.monitorModule, connectionMonitorProvider));
    this.oTNetworkCheckMembersInjector = OTNetworkCheck_MembersInjector.create(provideHandlerProvider, provideConnectionStrengthProvider);
    this.oTNetworkCheckProvider = OTNetworkCheck_Factory.create(oTNetworkCheckMembersInjector);
    // NetworkCheck is unscoped and built from the unscoped OTNetworkCheck provider.
    // NetworkCheckManager is scoped, so it holds the check it was injected with.
    this.provideNetworkCheckProvider = NetworkCheckModule_ProvideNetworkCheckFactory.create(builder.networkCheckModule, oTNetworkCheckProvider);
    this.networkCheckManagerMembersInjector = NetworkCheckManager_MembersInjector.create(provideBusProvider, provideNetworkCheckProvider);
    this.networkCheckManagerProvider = DoubleCheck.provider(NetworkCheckManager_Factory.create(networkCheckManagerMembersInjector));
    this.dataUsageTrackerMembersInjector = DataUsageTracker_MembersInjector.create(provideBusProvider);
    this.dataUsageTrackerProvider = DoubleCheck.provider(DataUsageTracker_Factory.create(dataUsageTrackerMembersInjector));
    this.batteryLevelTrackerMembersInjector = BatteryLevelTracker_MembersInjector.create(provideContextProvider, provideBusProvider);
    this.batteryLevelTrackerProvider = DoubleCheck.provider(BatteryLevelTracker_Factory.create(batteryLevelTrackerMembersInjector));
    // Scoped MediaPlayer, so SoundPlayer, itself scoped, uses one player.
    this.provideMediaPlayerProvider = DoubleCheck.provider(SoundModule_ProvideMediaPlayerFactory.create(builder.soundModule));
    this.soundPlayerMembersInjector = SoundPlayer_MembersInjector.create(provideContextProvider, provideConfigurationProvider, provideMediaPlayerProvider);
    this.soundPlayerProvider = DoubleCheck.provider(SoundPlayer_Factory.create(soundPlayerMembersInjector));
    this.soundManagerMembersInjector = SoundManager_MembersInjector.create(provideBusProvider, soundPlayerProvider, provideConfigurationProvider);
    // SoundManager is unscoped, but every instance gets the same scoped SoundPlayer.
    this.soundManagerProvider = SoundManager_Factory.create(soundManagerMembersInjector);
    this.endReasonTrackerMembersInjector = EndReasonTracker_MembersInjector.create(provideBusProvider, provideContextProvider, provideConfigurationProvider);
    // Scoped end-reason tracker, injected with the bus, context and configuration.
    this.endReasonTrackerProvider = DoubleCheck.provider(EndReasonTracker_Factory.create(endReasonTrackerMembersInjector));
    this.onboardingManagerMembersInjector = OnboardingManager_MembersInjector.create(provideBusProvider, provideContextProvider, provideInjectorProvider, provideSharedPreferencesProvider);
    // Scoped OnboardingManager. The onboarding listener binding below is derived from it.
    this.onboardingManagerProvider = DoubleCheck.provider(OnboardingManager_Factory.create(onboardingManagerMembersInjector));
    this.aVAudioLevelListenerMembersInjector = AVAudioLevelListener_MembersInjector.create(provideBusProvider);
    this.aVAudioLevelListenerProvider = AVAudioLevelListener_Factory.create(aVAudioLevelListenerMembersInjector);
    this.aVSubscriberListenerMembersInjector = AVSubscriberListener_MembersInjector.create(provideBusProvider);
    this.aVSubscriberListenerProvider = AVSubscriberListener_Factory.create(aVSubscriberListenerMembersInjector);
    this.aVVideoListenerMembersInjector = AVVideoListener_MembersInjector.create(provideBusProvider);
    this.aVVideoListenerProvider = AVVideoListener_Factory.create(aVVideoListenerMembersInjector);
    // The audio-level, subscriber and video listener providers are all unscoped and passed to
    // AVSubscriberManager's injector.
    this.aVSubscriberManagerMembersInjector = AVSubscriberManager_MembersInjector.create(provideBusProvider, provideConfigurationProvider, provideContextProvider, provideLifecycleProvider, aVAudioLevelListenerProvider, aVSubscriberListenerProvider, aVVideoListenerProvider);
    // AgentVideoSurface gets the no-op injector and the context as a constructor argument. It is
    // unscoped.
    this.agentVideoSurfaceProvider = AgentVideoSurface_Factory.create((MembersInjector<AgentVideoSurface>) (MembersInjector) noOpInjector, provideContextProvider);
    // GLRenderer_Factory.create() is passed inline with no field. RenderManager uses the
    // ServiceModule Handler.
    this.renderManagerMembersInjector = RenderManager_MembersInjector.create(provideBusProvider, provideShareTypeProvider, GLRenderer_Factory.create(), agentVideoSurfaceProvider, provideHandlerProvider1);
    this.renderManagerProvider = DoubleCheck.provider(RenderManager_Factory.create(renderManagerMembersInjector));
    // Besides its injector, the AVSubscriberManager factory takes the AVProvider and the render
    // manager as constructor arguments. RenderManager must therefore already be assigned.
    this.aVSubscriberManagerProvider = DoubleCheck.provider(AVSubscriberManager_Factory.create(aVSubscriberManagerMembersInjector, provideAVProvider, renderManagerProvider));
    this.publicStateTrackerMembersInjector = PublicStateTracker_MembersInjector.create(provideBusProvider);
    // PublicStateTracker is unscoped, unlike the mute and hold state trackers.
    this.publicStateTrackerProvider = PublicStateTracker_Factory.create(publicStateTrackerMembersInjector);
    this.muteStateTrackerMembersInjector = MuteStateTracker_MembersInjector.create(provideBusProvider);
    this.muteStateTrackerProvider = DoubleCheck.provider(MuteStateTracker_Factory.create(muteStateTrackerMembersInjector));
    // The camera video surface is scoped and built from context, the shared camera and the
    // Injector.
    this.provideCameraVideoSurfaceProvider = DoubleCheck.provider(VideoModule_ProvideCameraVideoSurfaceFactory.create(builder.videoModule, provideContextProvider, provideCameraProvider, provideInjectorProvider));
    // Unscoped Typeface from context and configuration. VideoManager and both onboarding dialogs
    // read it.
    this.provideTypefaceProvider = ServiceModule_ProvideTypefaceFactory.create(builder.serviceModule, provideContextProvider, provideConfigurationProvider);
    this.provideAudioLevelViewProvider = DoubleCheck.provider(VideoModule_ProvideAudioLevelViewFactory.create(builder.videoModule, provideContextProvider));
    // Scoped margin, read once from resources on first get().
    this.provideMicroViewMarginProvider = DoubleCheck.provider(VideoModule_ProvideMicroViewMarginFactory.create(builder.videoModule, providesResourcesProvider));
    // VideoManager takes sixteen providers. Every one of them is assigned earlier in this pass or
    // the first pass.
    this.videoManagerMembersInjector = VideoManager_MembersInjector.create(provideBusProvider, provideContextProvider, provideInjectorProvider, provideCameraProvider, provideCameraVideoSurfaceProvider, cameraValidatorProvider, scaleManagerProvider, provideWindowSizeSourceProvider, provideShareTypeProvider, provideLifecycleProvider, provideTypefaceProvider, providesResourcesProvider, provideAudioLevelViewProvider, provideSessionInfoSourceProvider, provideConfigurationProvider, provideMicroViewMarginProvider);
    this.videoManagerProvider = DoubleCheck.provider(VideoManager_Factory.create(videoManagerMembersInjector));
    // The no-op Service injector comes first, so the framework supertype gets nothing injected. It
    // is followed by the bus, binder, options, configuration, handler, tracker, client and every
    // manager provider the service takes. This statement must stay below the assignment of each
    // provider it names.
    this.sosServiceMembersInjector = SosService_MembersInjector.create((MembersInjector<Service>) (MembersInjector) noOpInjector, provideBusProvider, sosBinderProvider, provideOptionsProvider, provideConfigurationProvider, provideHandlerProvider1, provideActivityTrackerProvider, provideClientProvider, captureCoordinatorProvider, uncaughtExceptionHandlerProvider, serviceNotificationManagerProvider, orientationReceiverProvider, backgroundTrackerProvider, dialogControllerProvider, signalProxyProvider, drawingManagerProvider, aVSessionManagerProvider, containerManagerProvider, toastManagerProvider, lifecycleEvaluatorProvider, phoneListenerProvider, agentToasterProvider, shareTypeManagerProvider, networkCheckManagerProvider, screenChangeTrackerProvider, fieldMaskingManagerProvider, dataUsageTrackerProvider, batteryLevelTrackerProvider, soundManagerProvider, endReasonTrackerProvider, onboardingManagerProvider, permissionsManagerProvider, aVSubscriberManagerProvider, publicStateTrackerProvider, holdStateTrackerProvider, muteStateTrackerProvider, videoManagerProvider, connectionMonitorProvider, aVPublisherManagerProvider, renderManagerProvider, displaySizeTrackerProvider, windowSizeTrackerProvider, scaleManagerProvider);
    // The onboarding listener binding is stored in the onboarding proxy and derived from the
    // scoped OnboardingManager.
    this.com_salesforce_android_sos_onboarding_Proxy.provideOnboardingListenerProvider = OnboardingModule_ProvideOnboardingListenerFactory.create(builder.onboardingModule, onboardingManagerProvider);
    this.provideCarouselCardsProvider = DoubleCheck.provider(OnboardingModule_ProvideCarouselCardsFactory.create(builder.onboardingModule, provideConfigurationProvider));
    // The PagerAdapter supertype gets the no-op injector, and the adapter's own field gets the
    // scoped carousel cards.
    this.onboardingPagerAdapterMembersInjector = OnboardingPagerAdapter_MembersInjector.create((MembersInjector<PagerAdapter>) (MembersInjector) noOpInjector, provideCarouselCardsProvider);
    this.onboardingPagerAdapterProvider = OnboardingPagerAdapter_Factory.create(onboardingPagerAdapterMembersInjector);
    // The AppCompatActivity supertype gets nothing. The dialog receives the typeface, onboarding
    // listener and a pager adapter from the unscoped factory.
    this.sosOnboardingDialogMembersInjector = SosOnboardingDialog_MembersInjector.create((MembersInjector<AppCompatActivity>) (MembersInjector) noOpInjector, provideTypefaceProvider, com_salesforce_android_sos_onboarding_Proxy.provideOnboardingListenerProvider, onboardingPagerAdapterProvider);
    // The permission listener binding is stored in the onboarding proxy and derived from the
    // scoped PermissionsManager.
    this.com_salesforce_android_sos_onboarding_Proxy.providePermissionListenerProvider = OnboardingModule_ProvidePermissionListenerFactory.create(builder.onboardingModule, permissionsManagerProvider);
    this.providePermissionRequestCodeProvider = OnboardingModule_ProvidePermissionRequestCodeFactory.create(builder.onboardingModule);
  }

  /**
   * Third pass. It builds only SosPermissionsDialog's injector, which needs permissions and
   * initial permissions from the first pass and the permission listener and request code from the
   * second.
   */
  private void initialize2(final Builder builder) {
    // Requests the no-op injector directly and casts it for the AppCompatActivity supertype.
    this.sosPermissionsDialogMembersInjector = SosPermissionsDialog_MembersInjector.create((MembersInjector<AppCompatActivity>) (MembersInjector) MembersInjectors.noOp(), providePermissionsProvider, provideTypefaceProvider, com_salesforce_android_sos_onboarding_Proxy.providePermissionListenerProvider, providePermissionRequestCodeProvider, provideInitialPermissionsProvider);
  }

  /**
   * Fills an existing SosService with the dependencies wired into its injector in initialize1.
   */
  @Override
  public void inject(SosService sosService) {
    sosServiceMembersInjector.injectMembers(sosService);
  }

  /**
   * Private, and reached only through Builder.build. The three passes run in a fixed order because
   * each later pass reads providers the earlier ones assigned.
   */
  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
    initialize1(builder);
    initialize2(builder);
  }

  /**
   * Fills an existing onboarding dialog with its typeface, onboarding listener and pager adapter.
   */
  @Override
  public void inject(SosOnboardingDialog sosOnboardingDialog) {
    sosOnboardingDialogMembersInjector.injectMembers(sosOnboardingDialog);
  }

  /**
   * Fills an existing permissions dialog with the bindings wired in initialize2.
   */
  @Override
  public void inject(SosPermissionsDialog sosPermissionsDialog) {
    sosPermissionsDialogMembersInjector.injectMembers(sosPermissionsDialog);
  }

  /**
   * Holds up to sixteen modules. Each setter rejects null with a NullPointerException naming the
   * module, replaces any earlier value and returns the builder for chaining.
   */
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

    /**
     * ActivityModule supplies the activity tracker and the activity source derived from it.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Fills each missing module with a default instance except serviceModule, which has no
     * default. If only serviceModule is set, fifteen modules are created here. build writes the
     * defaults back into this builder, so a second build reuses those module objects but returns a
     * new component with its own scoped instances.
     */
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
      // This check sits in the middle of the sequence. When serviceModule is missing, the modules
      // defaulted above have already been stored before the IllegalStateException is thrown.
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
      // All sixteen module fields are non-null at this point, which the initialize passes need
      // because they pass modules straight to factories.
      return new DaggerServiceComponent(this);
    }

    /**
     * CaptureModule supplies the keyboard bitmap, the capture Handler, share type, camera and
     * executor bindings.
     */
    public Builder captureModule(CaptureModule captureModule) {
      if (captureModule == null) {
        throw new NullPointerException("captureModule");
      }
      this.captureModule = captureModule;
      return this;
    }

    /**
     * ClientModule supplies the SessionClient and SessionInfoSource bindings, both derived from
     * LiveAgentSosSession.
     */
    public Builder clientModule(ClientModule clientModule) {
      if (clientModule == null) {
        throw new NullPointerException("clientModule");
      }
      this.clientModule = clientModule;
      return this;
    }

    /**
     * ContainerModule supplies only the base Container binding.
     */
    public Builder containerModule(ContainerModule containerModule) {
      if (containerModule == null) {
        throw new NullPointerException("containerModule");
      }
      this.containerModule = containerModule;
      return this;
    }

    /**
     * DrawingModule supplies only the Path binding used by SosDrawView.
     */
    public Builder drawingModule(DrawingModule drawingModule) {
      if (drawingModule == null) {
        throw new NullPointerException("drawingModule");
      }
      this.drawingModule = drawingModule;
      return this;
    }

    /**
     * FieldMaskingModule supplies the SparseBooleanArray and the FieldMasking binding derived from
     * FieldMaskingManager.
     */
    public Builder fieldMaskingModule(FieldMaskingModule fieldMaskingModule) {
      if (fieldMaskingModule == null) {
        throw new NullPointerException("fieldMaskingModule");
      }
      this.fieldMaskingModule = fieldMaskingModule;
      return this;
    }

    /**
     * LifecycleModule supplies the Lifecycle binding derived from LifecycleEvaluator.
     */
    public Builder lifecycleModule(LifecycleModule lifecycleModule) {
      if (lifecycleModule == null) {
        throw new NullPointerException("lifecycleModule");
      }
      this.lifecycleModule = lifecycleModule;
      return this;
    }

    /**
     * LiveAgentModule supplies the message registry, affinity token interceptor, client builder,
     * session and queue bindings.
     */
    public Builder liveAgentModule(LiveAgentModule liveAgentModule) {
      if (liveAgentModule == null) {
        throw new NullPointerException("liveAgentModule");
      }
      this.liveAgentModule = liveAgentModule;
      return this;
    }

    /**
     * MonitorModule supplies only the ConnectionStrength binding derived from ConnectionMonitor.
     */
    public Builder monitorModule(MonitorModule monitorModule) {
      if (monitorModule == null) {
        throw new NullPointerException("monitorModule");
      }
      this.monitorModule = monitorModule;
      return this;
    }

    /**
     * NetworkCheckModule supplies the NetworkCheck binding derived from OTNetworkCheck.
     */
    public Builder networkCheckModule(NetworkCheckModule networkCheckModule) {
      if (networkCheckModule == null) {
        throw new NullPointerException("networkCheckModule");
      }
      this.networkCheckModule = networkCheckModule;
      return this;
    }

    /**
     * OnboardingModule supplies the initial permissions, permissions, carousel cards, onboarding
     * listener, permission listener and request code bindings.
     */
    public Builder onboardingModule(OnboardingModule onboardingModule) {
      if (onboardingModule == null) {
        throw new NullPointerException("onboardingModule");
      }
      this.onboardingModule = onboardingModule;
      return this;
    }

    /**
     * PhoneModule supplies only the PhoneState binding derived from PhoneListener.
     */
    public Builder phoneModule(PhoneModule phoneModule) {
      if (phoneModule == null) {
        throw new NullPointerException("phoneModule");
      }
      this.phoneModule = phoneModule;
      return this;
    }

    /**
     * ScreenModule supplies the default display and the orientation, display size and window size
     * sources.
     */
    public Builder screenModule(ScreenModule screenModule) {
      if (screenModule == null) {
        throw new NullPointerException("screenModule");
      }
      this.screenModule = screenModule;
      return this;
    }

    /**
     * The only module build requires. It supplies the bus, context, configuration, SDK version,
     * options, service, Handler, resources, window manager, version info, AVProvider, Injector,
     * preferences, notification helper and typeface, so nearly every binding depends on it.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      if (serviceModule == null) {
        throw new NullPointerException("serviceModule");
      }
      this.serviceModule = serviceModule;
      return this;
    }

    /**
     * SoundModule supplies only the MediaPlayer binding.
     */
    public Builder soundModule(SoundModule soundModule) {
      if (soundModule == null) {
        throw new NullPointerException("soundModule");
      }
      this.soundModule = soundModule;
      return this;
    }

    /**
     * VideoModule supplies the camera video surface, audio level view and micro-view margin
     * bindings.
     */
    public Builder videoModule(VideoModule videoModule) {
      if (videoModule == null) {
        throw new NullPointerException("videoModule");
      }
      this.videoModule = videoModule;
      return this;
    }

    /**
     * Private, so builders are obtained only through DaggerServiceComponent.builder().
     */
    private Builder() {}
  }
}
