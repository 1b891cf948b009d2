/*
 * Hosts an SOS session as a bound Android service. Binding reads SosOptions and SosConfiguration
 * from the intent extras, builds the dependency graph that fills every injected field, starts
 * logging, sets up components, registers on the event bus and moves to the foreground. After that
 * it reacts to bus events: when the lifecycle reaches ENDED it posts a ShutdownEvent, and handling
 * that event tears components down, leaves the bus and stops the service. stopSos, also called
 * when the task is removed, only posts an ending event while bound. The created instance is
 * published to SosDebugHooks and withdrawn on destroy.
 */
package com.salesforce.android.sos.service;

import de.greenrobot.event.EventBus;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosOptions;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.api.SosState;
import com.salesforce.android.sos.av.AVPublisherManager;
import com.salesforce.android.sos.av.AVSessionManager;
import com.salesforce.android.sos.av.AVSubscriberManager;
import com.salesforce.android.sos.capturer.CaptureCoordinator;
import com.salesforce.android.sos.capturer.ScreenChangeTracker;
import com.salesforce.android.sos.capturer.ShareTypeManager;
import com.salesforce.android.sos.client.SessionClient;
import com.salesforce.android.sos.client.VersionInformation;
import com.salesforce.android.sos.component.Components;
import com.salesforce.android.sos.container.ContainerManager;
import com.salesforce.android.sos.dialog.DialogController;
import com.salesforce.android.sos.drawing.DrawingManager;
import com.salesforce.android.sos.lifecycle.LifecycleEvaluator;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.logging.SosLogger;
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
import com.salesforce.android.sos.video.VideoActivity;
import com.salesforce.android.sos.video.VideoManager;

import java.lang.reflect.Method;

import javax.inject.Inject;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

public class SosService extends Service implements Injector {

    public static final a log = c.b(SosService.class);
    public static final String USER_AGENT = "android";

    @Inject public Handler mHandler;
    @Inject public DialogController mDialogController;
    @Inject public EventBus mBus;
    @Inject public SosConfiguration mConfiguration;
    @Inject public SosOptions mOptions;
    @Inject public SessionClient mClient;
    @Inject public ActivityTracker mTracker;
    @Inject public RenderManager mRenderManager;
    @Inject public ShareTypeManager mShareTypeManager;
    @Inject public VideoManager mVideoManager;
    @Inject public ScaleManager mScaleManager;
    @Inject public WindowSizeTracker mWindowSizeTracker;
    @Inject public DisplaySizeTracker mDisplaySizeTracker;
    @Inject public ContainerManager mContainerManager;
    @Inject public FieldMaskingManager mFieldMaskingManager;
    @Inject public CaptureCoordinator mCaptureCoordinator;
    @Inject public PhoneListener mPhoneListener;
    @Inject public AVSessionManager mAVSessionManager;
    @Inject public AVPublisherManager mPublisherManager;
    @Inject public AVSubscriberManager mSubscriberManager;
    @Inject public LifecycleEvaluator mLifecycle;
    @Inject public PublicStateTracker mPublicStateTracker;
    @Inject public EndReasonTracker mEndReasonTracker;
    @Inject public ConnectionMonitor mConnectionMonitor;
    @Inject public BackgroundTracker mBackgroundTracker;
    @Inject public MuteStateTracker mMuteStateTracker;
    @Inject public NetworkCheckManager mNetworkCheckManager;
    @Inject public ToastManager mToastManager;
    @Inject public ScreenChangeTracker mScreenChangeTracker;
    @Inject public OnboardingManager mOnboardingManager;
    @Inject public HoldStateTracker mHoldStateTracker;
    @Inject public SoundManager mSoundManager;
    @Inject public DataUsageTracker mDataUsageTracker;
    @Inject public BatteryLevelTracker mBatteryLevelTracker;
    /**
     * The only collaborator that is not injected. It is built in onBind after injection and
     * stopped in onDestroy.
     */
    public SosLogger mSosLogger;
    @Inject public DrawingManager mDrawingManager;
    @Inject public OrientationReceiver mOrientationReceiver;
    @Inject public PermissionsManager mPermissionsManager;
    @Inject public ServiceNotificationManager mServiceNotificationManager;
    @Inject public AgentToaster mAgentToaster;
    @Inject public SignalProxy mSignalProxy;
    @Inject public UncaughtExceptionHandler mUncaughtExceptionHandler;

    /**
     * Set in onBind and cleared in cleanup, so getServiceComponent returns null before binding and
     * after shutdown.
     */
    public ServiceComponent mServiceComponent;
    @Inject public SosBinder mBinder;
    /**
     * True from the end of a successful onBind until cleanup. stopSos checks it so that it does
     * not post on the bus once cleanup has nulled it.
     */
    public boolean mBound = false;
    /**
     * Not reassigned in this class; onBind builds the foreground notification from whatever value
     * it holds at that moment.
     */
    public SosState mState = SosState.Idle;

    /**
     * User must give us data to bind.
     * @return IBinder
     */
    @Override
    public IBinder onBind(Intent intent) {
        ((b) log).a(Log.VERBOSE, "Service has been bound");
        // Without extras the bind is refused: the service stops itself and returns a null binder.
        Bundle args = intent.getExtras();
        if (args == null) {
            ((b) log).a(Log.WARN, "Failed to bind service. Arguments not present.");
            stopSelf();
            return null;
        }

        // Each object is looked up using its class name as the extra key. A missing key yields
        // null, which the check below rejects.
        SosOptions options = (SosOptions) args.get("com.salesforce.android.sos.api.SosOptions");
        SosConfiguration config = (SosConfiguration) args.get("com.salesforce.android.sos.api.SosConfiguration");

        if (options == null || config == null) {
            ((b) log).a(Log.WARN, "Failed to bind service. Invalid arguments.");
            stopSelf();
            return null;
        }

        // The graph is built from this bind's options and configuration, which only exist now.
        // Every @Inject field stays null until the inject call below runs.
        mServiceComponent = DaggerServiceComponent.builder()
                .serviceModule(new ServiceModule(this, options, config))
                .build();
        mServiceComponent.inject(this);

        // Built after injection because it takes the injected end-reason tracker, share-type
        // manager and bus.
        mSosLogger = new SosLogger.Builder()
                .context(getApplicationContext())
                .options(options)
                .configuration(config)
                .versionInformation(getVersionInfo())
                .endReasonTracker(mEndReasonTracker)
                .shareTypeManager(mShareTypeManager)
                .eventBus(mBus).build();
        mSosLogger.start();

        // Register the video activity class with the library's activity set.
        e.l.a.a.a.d.a.a.a.a.add(VideoActivity.class);

        // Set up all components.
        Components.setupAll(this);

        // Registration is what lets the onEvent methods below receive posted events; it comes only
        // after all components are set up.
        mBus.register(this);

        // Set the initial lifecycle metrics.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on a later pass of the handler's looper, after onBind has returned, not
                // inside this call.
                mLifecycle.setInitialMetrics();
            }
        });

        mBound = true;
        // 505 is the id given to the foreground notification, which is built from the current
        // mState.
        startForeground(505, mServiceNotificationManager.createNotification(mState));
        return mBinder;
    }

    /**
     * Releases the service's resources and stops the service.
     */
    public void onEvent(ShutdownEvent event) {
        // cleanup runs first, so the service is off the bus and its components are torn down
        // before it leaves the foreground and stops.
        cleanup();
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onCreate() {
        ((b) log).a(Log.DEBUG, "SOSService Created");
        super.onCreate();

        // UserManager is only available from API 17, so older devices skip the reflective call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                // Initialize UserManager with the application context.
                Class<?> um = getClassLoader().loadClass("android.os.UserManager");
                // Looks up the static UserManager.get(Context) by reflection and invokes it with
                // the application context. Any Throwable, including the method being absent, is
                // caught and only logged.
                Method get = um.getMethod("get", Context.class);
                get.invoke(null, getApplicationContext());
            } catch (Throwable e) {
                // Best effort only.
                ((b) log).a(Log.VERBOSE, "Unable to initialize UserManager to application context.");
            }
        }

        // Makes this instance reachable from SosDebugHooks from creation until onDestroy,
        // including the time before onBind has injected its fields.
        SosDebugHooks.setServiceInstance(SosService.this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Tells the system not to recreate the service after killing it; the service runs through
        // binding, not through start commands.
        return START_NOT_STICKY;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        ((b) log).a(Log.DEBUG, "Service being destroyed");
        // mSosLogger is null when onBind never got past its argument checks, hence the guard.
        if (mSosLogger != null) {
            mSosLogger.stop();
        }
        mSosLogger = null;
        super.onDestroy();
        // Cleared after super.onDestroy so the debug hooks stop reaching this instance.
        SosDebugHooks.setServiceInstance(null);
    }

    public void onEvent(LifecycleEvent.NewState event) {
        // Only the ENDED state triggers shutdown. The ShutdownEvent carries the end reason
        // recorded so far and reaches onEvent(ShutdownEvent) through the bus.
        if (event.getState() == LifecycleState.ENDED) {
            mBus.post(new ShutdownEvent(mEndReasonTracker.getEndReason()));
        }
    }

    /**
     * stopSos returns without posting if the service is not bound.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // User swiped the app away, so we are going to end what ever SOS is doing.
        stopSos();
    }

    private void cleanup() {
        // mBound goes false before the bus is nulled, so a later stopSos returns early instead of
        // posting on a null bus.
        mBound = false;
        if (mBus != null) {
            mBus.unregister(this);
            mBus = null;
        }

        // Teardown runs only after the service has left the bus.
        Components.teardownAll(this);
        // Dropping the component and the binder leaves getServiceComponent returning null from
        // here on.
        mServiceComponent = null;
        mBinder = null;
    }

    @Override
    public ServiceComponent getServiceComponent() {
        return mServiceComponent;
    }

    public SosConfiguration getConfiguration() {
        return mConfiguration;
    }

    public SosOptions getOptions() {
        return mOptions;
    }

    /**
     * Returns a version information object with the latest version information from both SOS and
     * the application that is currently using SOS. Returns null if the application package
     * information is unavailable.
     *
     * @return VersionInformation or null if application information is unavailable.
     */
    public VersionInformation getVersionInfo() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);

            // For versionName "3.2" and versionCode 41 this gives "3.2 (41)". The device string
            // below is "android" followed by the manufacturer and model, separated by spaces.
            String app = String.format("%s (%d)", info.versionName, info.versionCode);
            CharSequence appName = info.applicationInfo.loadLabel(getPackageManager());
            // A null label falls back to a fixed application name.
            appName = appName == null ? "Unknown Application" : appName;
            String device = String.format("%s %s %s", USER_AGENT, Build.MANUFACTURER, Build.MODEL);
            String api = Sos.getVersion();
            String os = Build.VERSION.RELEASE;

            return new VersionInformation(appName.toString(), app, api, device, os);
        } catch (PackageManager.NameNotFoundException e) {
            ((b) log).a(Log.WARN, "Unable to read package information.");
            // On failure the service stops itself and returns null, which onBind passes on to the
            // logger builder as the version information.
            stopSelf();
            return null;
        }
    }

    public BackgroundTracker getBackgroundTracker() {
        return mBackgroundTracker;
    }

    /**
     * Returns the appropriate receive dimensions for the agent given the current share type.
     * @return AgentDimensions
     */
    public AgentDimensions getAgentDimensions() {
        SosShareType type = mShareTypeManager.getCurrentShareType();
        // Only screen sharing uses the container's dimensions. Every other share type, including a
        // null one, uses the video manager.
        if (type == SosShareType.ScreenSharing) {
            return mContainerManager.getContainer();
        } else {
            return mVideoManager;
        }
    }

    /**
     * Stops SOS. This will post an ending event to the event bus.
     */
    public void stopSos() {
        // mBus is null before onBind injects it and after cleanup, so calls made while unbound are
        // ignored.
        if (!mBound) {
            return;
        }

        // Only posts the event; nothing in this method tears anything down directly.
        mBus.post(new ServiceEvent.Ending());
    }
}
