/*
 * Collects telemetry about a support session and forwards it as log events to a bound logging
 * service. The Builder fills in defaults and constructs the logger. When the configuration enables
 * logging, start() creates connectivity and orientation trackers, queues device and network
 * snapshot events, registers on the EventBus and binds the service. stop() unbinds the service and
 * undoes the registrations. Every event passes through queue(), which buffers events in a
 * pre-cache until the bind result hands over a session; the cache is then passed to that session
 * and cleared. The onEvent handlers turn lifecycle, device and media events into log events, and
 * StateTimer fields measure time between lifecycle states and between capture-mode switches.
 */
package com.salesforce.android.sos.logging;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.service.common.liveagentlogging.internal.service.LiveAgentLoggingService;
import com.salesforce.android.sos.api.ApiEvent;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosOptions;
import com.salesforce.android.sos.av.AVSessionEvent;
import com.salesforce.android.sos.camera.CameraEvent;
import com.salesforce.android.sos.capturer.CaptureEvent;
import com.salesforce.android.sos.capturer.ShareTypeManager;
import com.salesforce.android.sos.client.ClientEvent;
import com.salesforce.android.sos.client.VersionInformation;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.logging.event.AVSessionReferenceEvent;
import com.salesforce.android.sos.logging.event.ConnectionStatusEvent;
import com.salesforce.android.sos.logging.event.DataEvent;
import com.salesforce.android.sos.logging.event.FieldMaskingLogEvent;
import com.salesforce.android.sos.logging.event.NetworkTestEvent;
import com.salesforce.android.sos.logging.event.PhoneCallEvent;
import com.salesforce.android.sos.logging.event.QosLogEvent;
import com.salesforce.android.sos.logging.event.RecordingEvent;
import com.salesforce.android.sos.logging.event.SessionEvent;
import com.salesforce.android.sos.mask.FieldMaskingEvent;
import com.salesforce.android.sos.monitor.ConnectionStrengthEvent;
import com.salesforce.android.sos.monitor.QosEvent;
import com.salesforce.android.sos.networkcheck.NetworkCheckEvent;
import com.salesforce.android.sos.phone.PhoneEvent;
import com.salesforce.android.sos.service.EndReasonTracker;
import com.salesforce.android.sos.state.BackgroundEvent;
import com.salesforce.android.sos.state.BatteryLevelEvent;
import com.salesforce.android.sos.state.DataUsageEvent;

import com.google.gson.Gson;
import e.l.a.a.a.c.d;
import e.l.a.a.a.c.e.f;
import e.l.a.a.a.c.e.g_2;
import e.l.a.a.a.c.e.h_2;
import e.l.a.a.a.e.d.b.e_2;
import e.l.a.a.a.e.d.c.b;
import e.l.a.a.a.e.d.c.c;
import e.l.a.a.a.e.f.a;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Queue;
import java.util.UUID;

/**
 * Acts as the listener for the components it drives: the connectivity tracker is created with this
 * as its callback, the orientation tracker builder gets this as its listener, and the logging
 * session receives this through e(this) once it is bound.
 */
public class SosLogger implements e.l.a.a.a.e.d.c.c.b, e.l.a.a.a.e.d.b.c.c_2, d.a {

    public static final a log = e.l.a.a.a.e.f.c.b(SosLogger.class);

    /**
     * Unbounded FIFO that holds events queued while no session exists, so they keep their order
     * when the bind handler passes the whole queue to the session and then clears it.
     */
    public Queue<e.l.a.a.a.c.e.b> mBaseEventPreCache;

    public Queue<e.l.a.a.a.c.e.b> getBaseEventPreCache() {
        return mBaseEventPreCache;
    }


    public Context mContext;

    /**
     * Attached to every log event so that events from one session can be grouped; the builder
     * generates a random UUID when none is given.
     */
    public String mCorrelationId;

    /**
     * Stays null until ClientEvent.Created arrives, and maybeLogSessionId does nothing while it is
     * null.
     */
    public String mSessionId;

    public e.l.a.a.a.e.d.c.c.a mOrientationTrackerBuilder;

    public e.l.a.a.a.e.d.b.c.b mConnectivityTrackerBuilder;

    public b mDeviceInfoLoader;

    public EndReasonTracker mEndReasonTracker;

    public ShareTypeManager mShareTypeManager;

    public VersionInformation mVersionInformation;

    public e.l.a.a.a.c.b mLiveAgentLogger;

    /**
     * Null before the bind result arrives and again after stop(); queue() uses this null check to
     * choose between the pre-cache and direct delivery.
     */
    @Nullable
    public d mLiveAgentLoggingSession;

    //region State tracking

    @Nullable
    public e.l.a.a.a.e.d.b.c mConnectivityTracker;

    /**
     * Both trackers stay null unless start() passed the logging-enabled check, which is why stop()
     * checks for null before unregistering their receivers.
     */
    @Nullable
    public e.l.a.a.a.e.d.c.c mOrientationTracker;

    //endregion

    /**
     * Event bus for consuming internal events.
     */
    public EventBus mBus;

    public SosOptions mSosOptions;

    public SosConfiguration mSosConfiguration;


    /**
     * The four lifecycle timers are created once in the constructor and reused. The capture timer
     * is replaced on each capture change and set back to null once its end has been logged.
     */
    public StateTimer mToQueueTimer;
    public StateTimer mNetworkTestTimer;
    public StateTimer mInQueueTimer;
    public StateTimer mAgentJoinTimer;
    public StateTimer mCaptureChangeTimer;

    /**
     * Called from the ClientEvent.Created handler right after mSessionId is set, so the
     * SessionEvent is queued only once the id exists; it carries the org and deployment ids taken
     * from the options.
     */
    public void maybeLogSessionId() {
        if (mSessionId == null) {
            //We'll do this again when the id is retrieved
            return;
        }
        queue(new SessionEvent(mCorrelationId, mSessionId, mSosOptions.getOrgId(), mSosOptions.getDeploymentId()));
    }

    /*
     * *****************
     * e.l.a.a.a.e.d.b.c.c_2 Interface
     * *****************
     */

    @Override
    public void onConnected() {
        // Flushes whenever the network comes back; before the session is bound this does nothing,
        // and events stay in the pre-cache.
        if (mLiveAgentLoggingSession != null) {
            mLiveAgentLoggingSession.flush();
        }
    }

    /**
     * Called when a network connectivity change occurs.
     */
    @Override
    public void onConnectivityChanged(e.l.a.a.a.e.d.b.a connectivity, e.l.a.a.a.e.d.b.b oldType, e.l.a.a.a.e.d.b.b newType) {
        final String mode;
        // Only WIFI maps to "WIFI"; every other connection type, unknown types included, is
        // reported as "RADIO".
        if (connectivity.a == e_2.WIFI) {
            mode = "WIFI";
        } else {
            mode = "RADIO";
        }

        final String carrier = connectivity.b.b;
        queue(new e.l.a.a.a.c.e.d("sos", mCorrelationId, mode, carrier));
    }

    /**
     * Buses events of this type are meant to supply data to the log stream.
     */
    @SuppressWarnings("unused")
    public void onEvent(LoggableErrorEvent event) {
        f errorEvent;
        Integer severity = event.getSeverity();
        // Null-safe type check. Only "opentok" errors carry a type, domain and code; every other
        // error passes null for those three fields.
        if (event.getType() != null && event.getType().equals("opentok")) {
            String domain = event.getDomain();
            errorEvent = new f("sos", mCorrelationId, event.getDescription(), severity, event.getStackTrace(), "opentok", domain, event.getCode());
        } else {
            errorEvent = new f("sos", mCorrelationId, event.getDescription(), severity, event.getStackTrace(), null, null, null);
        }
        queue(errorEvent);
        // Error events are flushed at once instead of waiting for the normal send. Before the
        // session is bound they only sit in the pre-cache.
        if (mLiveAgentLoggingSession != null) {
            mLiveAgentLoggingSession.flush();
        }
    }

    /**
     * Logs the outcome of a flush of locally stored logs.
     */
    @Override
    public void onFlush(final e.l.a.a.a.e.b.a<e.l.a.a.a.c.f.f.a> callback) {
        // Attaches a result handler and an error handler to the flush callback. A result is logged
        // with its formatted text (or a plain message if it is absent), and an error is logged
        // with its message.
        callback.d(new e.l.a.a.a.e.b.a.d<e.l.a.a.a.c.f.f.a>() {

            @Override
            public void handleResult(@NonNull e.l.a.a.a.e.b.a<?> dispatcher, @NonNull e.l.a.a.a.c.f.f.a response) {
                if (response != null) {
                    ((e.l.a.a.a.e.f.b) log).b(2, "Log flush OK: {}",
                            new Object[]{String.format(Locale.getDefault(), "%1$s", response)});
                } else {
                    ((e.l.a.a.a.e.f.b) log).a(2, "Log flush OK");
                }
            }
        }).b(new e.l.a.a.a.e.b.a.c() {

            @Override
            public void handleError(@NonNull e.l.a.a.a.e.b.a<?> dispatcher, @NonNull Throwable error) {
                ((e.l.a.a.a.e.f.b) log).b(5, "Log flush ERROR: {}", new Object[]{error.getMessage()});
            }
        });
    }

    @Override
    public void onOrientationChange(@NonNull e.l.a.a.a.e.g.a orientation) {
        // Every orientation change becomes one queued event tagged "sos" and the correlation id.
        queue(new h_2("sos", mCorrelationId, orientation));
    }

    /*
     * *****************
     * Event Logging
     * *****************
     */

    /**
     * Queues baseEvent to be sent to the logging service.
     * @param baseEvent BaseEvent to be sent to logging service.
     */
    public void queue(e.l.a.a.a.c.e.b baseEvent) {
        // The org id from the options is stamped here, before routing, so both cached and directly
        // delivered events carry it. Each call serialises the event with a fresh Gson instance for
        // the diagnostic log line.
        baseEvent.setOrganizationId(mSosOptions.getOrgId());
        ((e.l.a.a.a.e.f.b) log).b(2, "Queued {} Log: {}",
                new Object[]{baseEvent.getClass().getSimpleName(), new Gson().toJson(baseEvent)});
        // Routing rule: with no session the event waits in the pre-cache, which the bind handler
        // drains in order; otherwise it goes straight to the session.
        if (mLiveAgentLoggingSession == null) {
            mBaseEventPreCache.add(baseEvent);
        } else {
            mLiveAgentLoggingSession.a(baseEvent);
        }
    }

    /**
     * Queues present state of device.
     */
    public void queueInitialEvents() {
        // The first event holds the SDK version and four values from the device info loader.
        queue(new e.l.a.a.a.c.e.e_2("sos", mCorrelationId, mVersionInformation.getSdkVersion(), mDeviceInfoLoader.d, mDeviceInfoLoader.b, mDeviceInfoLoader.c, mDeviceInfoLoader.e));

        if (mConnectivityTracker != null) {
            // Reads the current active network into the tracker's builder and fakes a connectivity
            // change, so network mode and carrier are logged once at start even if no broadcast
            // follows.
            NetworkInfo networkInfo = mConnectivityTracker.c_3.getActiveNetworkInfo();
            e.l.a.a.a.e.d.b.a.a_2 connectivityBuilder = mConnectivityTracker.d;
            connectivityBuilder.a = networkInfo;
            onConnectivityChanged(new e.l.a.a.a.e.d.b.a(connectivityBuilder), mConnectivityTracker.a(), e.l.a.a.a.e.d.b.b.UNKNOWN);
        }
    }

    /**
     * Starts listening to all of the things we stop listening to.
     */
    public void start() {
        // When logging is disabled, start() creates no trackers, does not register on the bus and
        // binds nothing.
        if (!mSosConfiguration.isLoggingEnabled()) {
            return;
        }
        // The tracker is created with this as its listener, so connectivity changes call
        // onConnected and onConnectivityChanged.
        mConnectivityTracker = mConnectivityTrackerBuilder.a(mContext, this);

        // The builder's listener must be set to this before its context and listener are passed to
        // the checks; a default is filled in for the builder's c field if it is missing.
        mOrientationTrackerBuilder.b = this;
        e.l.a.a.a.e.i.a.a(mOrientationTrackerBuilder.a);
        e.l.a.a.a.e.i.a.a(mOrientationTrackerBuilder.b);
        if (mOrientationTrackerBuilder.c == null) {
            mOrientationTrackerBuilder.c = new e.l.a.a.a.e.d.a.b();
        }
        mOrientationTracker = new c(mOrientationTrackerBuilder);

        // Runs before binding, so the initial events land in the pre-cache and come first in the
        // queue handed to the session.
        queueInitialEvents();

        // Only from this point do the onEvent handlers receive bus events.
        mBus.register(this);

        // Bind to the logging service and hand over the pre-cached events once the session is available.
        e.l.a.a.a.c.f.g.b serviceConnection = mLiveAgentLogger.a;
        e.l.a.a.a.c.c configuration = mLiveAgentLogger.b;
        // A connection without its a field fails here with NullPointerException, before any bind
        // is tried.
        if (serviceConnection.a == null) {
            throw new NullPointerException();
        }
        Intent intent = new Intent(mContext, LiveAgentLoggingService.class);
        // The logging configuration goes to the service as an intent extra under a fixed key.
        intent.putExtra("com.salesforce.android.service.common.liveagentlogging.LiveAgentLoggingConfiguration", configuration);
        e.l.a.a.a.e.b.b<d> sessionResult;
        // Binds with the application context and stores it on the connection, so stop() unbinds
        // through the same context. The flag d records whether the bind succeeded.
        serviceConnection.b = mContext.getApplicationContext();
        serviceConnection.d = serviceConnection.b.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // If the bind fails, a new result is given the bind error. If it succeeds, the result is
        // stored on the connection as c. Only the handler registered below installs a session.
        if (!serviceConnection.d) {
            Exception bindError = new Exception("Unable to bind to LiveAgentLoggingService.");
            sessionResult = new e.l.a.a.a.e.b.b<>();
            sessionResult.h_5(bindError);
        } else {
            sessionResult = new e.l.a.a.a.e.b.b<>();
            serviceConnection.c = sessionResult;
        }
        // The order matters. Setting the session first sends later queue() calls straight to it.
        // The handover is followed by clear() so cached events are not handed over a second time.
        sessionResult.d(new e.l.a.a.a.e.b.a.d<d>() {

            @Override
            public void handleResult(@NonNull e.l.a.a.a.e.b.a<?> dispatcher, @NonNull d session) {
                mLiveAgentLoggingSession = session;
                mLiveAgentLoggingSession.e(SosLogger.this);
                mLiveAgentLoggingSession.c(mBaseEventPreCache);
                mBaseEventPreCache.clear();
            }
        });
    }

    /**
     * Stops listening to all of the things we start listening to.
     */
    public void stop() {
        // Unbinds only if the bind succeeded and a context was stored. The flag is cleared first,
        // so a second stop() skips the unbind.
        e.l.a.a.a.c.f.g.b serviceConnection = mLiveAgentLogger.a;
        if (serviceConnection.d) {
            Context boundContext = serviceConnection.b;
            if (boundContext != null) {
                serviceConnection.d = false;
                boundContext.unbindService(serviceConnection);
            }
        }

        // Removes the broadcast receivers that the trackers registered on their contexts.
        if (mConnectivityTracker != null) {
            ((e.l.a.a.a.e.f.b) e.l.a.a.a.e.d.b.c.f).a(2, "Removing network connectivity broadcast receiver");
            mConnectivityTracker.a_5.unregisterReceiver(mConnectivityTracker);
        }
        if (mOrientationTracker != null) {
            mOrientationTracker.a_5.unregisterReceiver(mOrientationTracker);
        }

        boolean registered;
        // Checking registration first lets stop() run even when start() returned early and never
        // registered.
        synchronized (mBus) {
            registered = mBus.isRegistered(this);
        }
        if (registered) {
            mBus.unregister(this);
        }

        // The logging service is unbound now so we can clear the reference without an issue.
        mLiveAgentLoggingSession = null;
    }

    /**
     * Buses events of this type are meant to supply data to the log stream.
     */
    public void onEvent(ClientEvent.Created created) {
        // Setting the id lets maybeLogSessionId queue the SessionEvent; the session's recording
        // flag is then logged as well.
        mSessionId = created.getSessionInfo().getSessionId();
        maybeLogSessionId();
        queue(new RecordingEvent(mCorrelationId, created.getSessionInfo().isSessionRecordingEnabled()));
    }

    /**
     * Queues the new state for sending to the logging service.
     * @param event Listens for state changes from the Client.
     */
    public void onEvent(LifecycleEvent.NewState event) {
        // Each transition queues one state-change event and then drives the lifecycle timers.
        // Example: moving to WAITING from an earlier state, then JOINING, then CONNECTED ends the
        // to-queue timer and starts the in-queue timer, then ends that and starts the agent-join
        // timer, then ends the agent-join timer.
        LifecycleState newState = event.getState();
        LifecycleState oldState = event.getOldState();

        String endReason = null;
        if (event.getState().isPostSession()) {
            // An end reason is attached only when the new state is a post-session state.
            endReason = mEndReasonTracker.getEndReason().toLoggableEndReason();
        }
        queue(new g_2("sos", mCorrelationId, newState.name(), oldState.name(), endReason));

        if (newState == LifecycleState.INITIALIZING) {
            mToQueueTimer.recordStart();
        }

        if (newState == LifecycleState.NETWORK_TEST) {
            mNetworkTestTimer.recordStart();
        }

        // Keyed on the old state, so the network-test duration is logged on any exit from
        // NETWORK_TEST, whatever the next state is.
        if (oldState == LifecycleState.NETWORK_TEST) {
            queue(mNetworkTestTimer.recordEnd().toLogMessage(mCorrelationId));
        }

        // A jump straight to JOINING from before WAITING also passes this block, so the in-queue
        // timer starts and is ended by the JOINING block in the same call, giving an almost zero
        // duration.
        if ((newState == LifecycleState.WAITING || newState == LifecycleState.JOINING)
                && oldState.isBefore(LifecycleState.WAITING)) {
            queue(mToQueueTimer.recordEnd().toLogMessage(mCorrelationId));
            mInQueueTimer.recordStart();
        }

        if (newState == LifecycleState.JOINING) {
            queue(mInQueueTimer.recordEnd().toLogMessage(mCorrelationId));
            mAgentJoinTimer.recordStart();
        }

        // The isEnded guard stops a repeated CONNECTED state from recording and logging the
        // agent-join end twice.
        if (newState == LifecycleState.CONNECTED && !mAgentJoinTimer.isEnded()) {
            queue(mAgentJoinTimer.recordEnd().toLogMessage(mCorrelationId));
        }
    }

    /**
     * Queues the DataUsageEvent for sending to the logging service.
     * @param event Listens for data usage events from the Client.
     */
    public void onEvent(DataUsageEvent event) {
        // Logs both the counts carried by the event and the session-wide totals for sent and
        // received bytes.
        queue(new DataEvent(mCorrelationId, event.getBytesSent(), event.getBytesReceived(), event.getSessionBytesSent(), event.getSessionBytesReceived()));
    }

    /**
     * Queues the battery level for sending to the logging service.
     * @param event Listens for battery level events from the Client.
     */
    public void onEvent(BatteryLevelEvent event) {
        // Copies the battery percentage from the event into a log event.
        queue(new e.l.a.a.a.c.e.c("sos", mCorrelationId, event.getPercentage()));
    }

    /**
     * Queues the Network Test Statistics for sending to the logging service.
     * @param event Listens for network diagnostic duration events from the Client.
     */
    public void onEvent(NetworkCheckEvent.Statistics event) {
        // Forwards the statistics gathered by the network check as one event.
        queue(new NetworkTestEvent(mCorrelationId, event.getStatistics()));
    }

    /**
     * Queues connection strength data for sending to the logging service.
     * @param event Listens for connection strength indicator events from the Client.
     */
    public void onEvent(ConnectionStrengthEvent event) {
        // Logs the connection strength snapshot carried by the event.
        queue(new ConnectionStatusEvent(mCorrelationId, event.getSnapshot()));
    }

    /**
     * Starts a camera-to-screen timer and replaces any capture timer still pending; a later
     * ShareTypeChange ends it.
     */
    public void onEvent(CameraEvent.BackButtonPressed event) {
        mCaptureChangeTimer = new StateTimer("capture-camera-to-screen").recordStart();
    }

    public void onEvent(ApiEvent.CameraToggled event) {
        // Toggles are ignored when no camera is available. Enabling the camera times
        // screen-to-camera, and disabling it times camera-to-screen.
        if (!mShareTypeManager.isCameraAvailable()) {
            return;
        }
        if (event.isCameraEnabled()) {
            mCaptureChangeTimer = new StateTimer("capture-screen-to-camera").recordStart();
        } else {
            mCaptureChangeTimer = new StateTimer("capture-camera-to-screen").recordStart();
        }
    }

    /**
     * Starts a swap timer that the next PreviewStarted ends.
     */
    public void onEvent(CameraEvent.CameraSwap event) {
        mCaptureChangeTimer = new StateTimer("capture-swap-camera").recordStart();
    }

    /**
     * A started preview ends only the screen-to-camera and swap timers; a pending camera-to-screen
     * timer is left for ShareTypeChange.
     */
    public void onEvent(CameraEvent.PreviewStarted event) {
        if (mCaptureChangeTimer == null) {
            return;
        }
        String description = mCaptureChangeTimer.getDescription();
        if (description.equals("capture-screen-to-camera") || description.equals("capture-swap-camera")) {
            queue(mCaptureChangeTimer.recordEnd().toLogMessage(mCorrelationId));
            mCaptureChangeTimer = null;
        }
    }

    /**
     * A share-type change ends only the camera-to-screen timer, and other pending timers stay as
     * they are.
     */
    public void onEvent(CaptureEvent.ShareTypeChange event) {
        if (mCaptureChangeTimer == null) {
            return;
        }
        if (mCaptureChangeTimer.getDescription().equals("capture-camera-to-screen")) {
            queue(mCaptureChangeTimer.recordEnd().toLogMessage(mCorrelationId));
            mCaptureChangeTimer = null;
        }

    }

    public void onEvent(AVSessionEvent.Connected event) {
        // Logs the reference of the audio/video session once it connects.
        queue(new AVSessionReferenceEvent(mCorrelationId, event.getSession().getSessionReference()));
    }

    /**
     * Maps the phone state to 0, 1 or 2. Ringing wins over on-call when both are true, and neither
     * gives 0.
     */
    public void onEvent(PhoneEvent event) {
        final int STATE_IDLE = 0;
        final int STATE_RINGING = 1;
        final int STATE_CALL = 2;

        int newState = STATE_IDLE;
        if (event.isRinging()) {
            newState = STATE_RINGING;
        } else if (event.isOnCall()) {
            newState = STATE_CALL;
        }

        queue(new PhoneCallEvent(mCorrelationId, newState));
    }

    /**
     * Entering and leaving the background queue the same event type, with true and false
     * respectively.
     */
    public void onEvent(BackgroundEvent.Enter event) {
        queue(new e.l.a.a.a.c.e.a("sos",mCorrelationId, true));
    }

    public void onEvent(BackgroundEvent.Leave event) {
        queue(new e.l.a.a.a.c.e.a("sos",mCorrelationId, false));
    }

    /**
     * Logs whether masked fields are exposed.
     */
    public void onEvent(FieldMaskingEvent event) {
        queue(new FieldMaskingLogEvent(mCorrelationId, event.isExposed()));
    }

    public void onEvent(QosEvent event) {
        // The media type is turned into its logged name by QosLogEvent.mediaName; the packet, byte
        // and time-span values are passed as they are.
        queue(new QosLogEvent(
                mCorrelationId,
                QosLogEvent.mediaName(event.getMedia()),
                event.getPacketsReceived(),
                event.getPacketsLost(),
                event.getBytesReceived(),
                event.getTimeSpanInMs()));
    }

    /**
     * The session's end needs no action here; stop() clears the reference.
     */
    @Override
    public void onEnded() {}

    /**
     * Copies the builder's resolved dependencies; the logging configuration is not kept because
     * build() only uses it to create the default logger. The four lifecycle timers get fixed
     * descriptions, and the capture timer starts as null.
     */
    private SosLogger(Builder builder) {
        mSosOptions = builder.mSosOptions;
        mSosConfiguration = builder.mSosConfiguration;
        mContext = builder.mContext;
        mCorrelationId = builder.mCorrelationId;
        mOrientationTrackerBuilder = builder.mOrientationTrackerBuilder;
        mConnectivityTrackerBuilder = builder.mConnectivityTrackerBuilder;
        mDeviceInfoLoader = builder.mDeviceInfoLoader;
        mEndReasonTracker = builder.mEndReasonTracker;
        mShareTypeManager = builder.mShareTypeManager;
        mVersionInformation = builder.mVersionInformation;
        mLiveAgentLogger = builder.mLiveAgentLogger;
        mBus = builder.mBus;
        mBaseEventPreCache = new LinkedList<>();

        mToQueueTimer = new StateTimer("userrequest-to-inqueue");
        mNetworkTestTimer = new StateTimer("networkteststart-to-networktestend");
        mInQueueTimer = new StateTimer("inqueue-to-agentaccept");
        mAgentJoinTimer = new StateTimer("agentaccept-to-connected");
    }

    /**
     * Setters only store values, and build() fills in defaults for the optional ones.
     */
    public static class Builder {

        public SosOptions mSosOptions;
        public SosConfiguration mSosConfiguration;
        public Context mContext;
        public String mCorrelationId;
        public c.a mOrientationTrackerBuilder;
        public e.l.a.a.a.e.d.b.c.b mConnectivityTrackerBuilder;
        public EventBus mBus;
        public b mDeviceInfoLoader;
        public e.l.a.a.a.c.c mLiveAgentLoggingConfiguration;
        public e.l.a.a.a.c.b mLiveAgentLogger;
        public EndReasonTracker mEndReasonTracker;
        public ShareTypeManager mShareTypeManager;
        public VersionInformation mVersionInformation;

        /**
         * Builds Sos Listener with supplied data.
         */
        public SosLogger build() {
            // These seven values have no default and are each passed to the same check before any
            // default is created.
            e.l.a.a.a.e.i.a.a(mContext);
            e.l.a.a.a.e.i.a.a(mBus);
            e.l.a.a.a.e.i.a.a(mSosOptions);
            e.l.a.a.a.e.i.a.a(mSosConfiguration);
            e.l.a.a.a.e.i.a.a(mEndReasonTracker);
            e.l.a.a.a.e.i.a.a(mShareTypeManager);
            e.l.a.a.a.e.i.a.a(mVersionInformation);

            // A missing correlation id becomes a random UUID, so every event still carries one.
            if (mCorrelationId == null) {
                mCorrelationId = UUID.randomUUID().toString();
            }

            // The default orientation tracker builder only gets the context; start() adds the
            // listener later.
            if (mOrientationTrackerBuilder == null) {
                c.a orientationBuilder = new c.a();
                orientationBuilder.a = mContext;
                mOrientationTrackerBuilder = orientationBuilder;
            }

            if (mConnectivityTrackerBuilder == null) {
                mConnectivityTrackerBuilder = new e.l.a.a.a.e.d.b.c.b();
            }

            // The default device info loader reads package info for the app's own package; a
            // NameNotFoundException is rethrown as a RuntimeException, which makes build() fail.
            // Preferences come from a shared preferences file opened in private mode.
            if (mDeviceInfoLoader == null) {
                b.a deviceInfoBuilder = new b.a();
                deviceInfoBuilder.a = mContext;
                e.l.a.a.a.e.i.a.a(deviceInfoBuilder.a);
                deviceInfoBuilder.b = deviceInfoBuilder.a.getPackageName();
                if (deviceInfoBuilder.c == null) {
                    deviceInfoBuilder.c = new e.l.a.a.a.e.d.a.a();
                }
                if (deviceInfoBuilder.d == null) {
                    try {
                        deviceInfoBuilder.d = deviceInfoBuilder.a.getPackageManager().getPackageInfo(deviceInfoBuilder.b, 0);
                    } catch (PackageManager.NameNotFoundException ex) {
                        throw new RuntimeException(ex);
                    }
                }
                if (deviceInfoBuilder.e == null) {
                    e.l.a.a.a.e.d.c.a.a_2 preferencesBuilder = new e.l.a.a.a.e.d.c.a.a_2();
                    preferencesBuilder.a = deviceInfoBuilder.a;
                    e.l.a.a.a.e.i.a.a(preferencesBuilder.a);
                    if (preferencesBuilder.b == null) {
                        preferencesBuilder.b = preferencesBuilder.a.getSharedPreferences("com.salesforce.android.service", 0);
                    }
                    if (preferencesBuilder.c == null) {
                        preferencesBuilder.c = new e.l.a.a.a.e.d.a.c();
                    }
                    deviceInfoBuilder.e = new e.l.a.a.a.e.d.c.a(preferencesBuilder);
                }
                mDeviceInfoLoader = new b(deviceInfoBuilder);
            }

            if (mLiveAgentLoggingConfiguration == null) {
                e.l.a.a.a.c.c.a configurationBuilder = new e.l.a.a.a.c.c.a();
                // The default configuration fills an empty value list from a static array, and
                // each value is then passed to the check c.
                if (configurationBuilder.a.isEmpty()) {
                    configurationBuilder.a.addAll(Arrays.asList(e.l.a.a.a.c.c.e));
                }
                for (String value : configurationBuilder.a) {
                    e.l.a.a.a.e.i.a.c(value);
                }
                mLiveAgentLoggingConfiguration = new e.l.a.a.a.c.c(configurationBuilder);
            }

            // The default logger is built from the configuration, whether supplied or defaulted.
            // If a logger is supplied, the configuration is not used.
            if (mLiveAgentLogger == null) {
                e.l.a.a.a.c.b.a loggerBuilder = new e.l.a.a.a.c.b.a();
                loggerBuilder.a = mLiveAgentLoggingConfiguration;
                e.l.a.a.a.e.i.a.a(loggerBuilder.a);
                if (loggerBuilder.b == null) {
                    loggerBuilder.b = new e.l.a.a.a.c.f.g.b.a();
                }
                mLiveAgentLogger = new e.l.a.a.a.c.b(loggerBuilder);
            }

            return new SosLogger(this);
        }

        /**
         * Passing null is allowed, and build() then generates a random id.
         */
        public Builder correlationId(String correlationId) {
            mCorrelationId = correlationId;
            return this;
        }

        /**
         * Builder for {@link c} in order to pass customizations to the underlying data emitter.
         *
         * @param builder This must not be null.
         */
        public Builder orientationTrackerBuilder(c.a builder) {
            mOrientationTrackerBuilder = builder;
            return this;
        }

        /**
         * Builder for {@link e.l.a.a.a.e.d.b.c} in order to pass customizations to the underlying data emitter.
         *
         * @param builder This must not be null.
         */
        public Builder connectivityTrackerBuilder(e.l.a.a.a.e.d.b.c.b builder) {
            mConnectivityTrackerBuilder = builder;
            return this;
        }

        /**
         * Provide the event bus to use for publishing and subscribing to internal events.
         *
         * @param bus Must not be null.
         */
        public Builder eventBus(EventBus bus) {
            mBus = bus;
            return this;
        }

        /**
         * Provide a context for loading device information and to acquire system services.
         *
         * @param context Must not be null.
         */
        public Builder context(Context context) {
            mContext = context;
            return this;
        }

        /**
         * Provide a static data provider from the SDK.
         *
         * @param deviceInfoLoader Must not be null.
         */
        public Builder deviceInfoLoader(b deviceInfoLoader) {
            mDeviceInfoLoader = deviceInfoLoader;
            return this;
        }

        /**
         * Required; queue() reads the org id from these options, and maybeLogSessionId also reads
         * the deployment id.
         */
        public Builder options(SosOptions options) {
            mSosOptions = options;
            return this;
        }

        /**
         * Required; its logging-enabled flag decides whether start() does anything.
         */
        public Builder configuration(SosConfiguration configuration) {
            mSosConfiguration = configuration;
            return this;
        }

        public Builder endReasonTracker(EndReasonTracker endReasonTracker) {
            mEndReasonTracker = endReasonTracker;
            return this;
        }

        public Builder shareTypeManager(ShareTypeManager shareTypeManager) {
            mShareTypeManager = shareTypeManager;
            return this;
        }

        public Builder versionInformation(VersionInformation versionInformation) {
            mVersionInformation = versionInformation;
            return this;
        }

        /**
         * Only used to build the default logger when liveAgentLogger is not set.
         */
        public Builder liveAgentLoggingConfiguration(e.l.a.a.a.c.c configuration) {
            mLiveAgentLoggingConfiguration = configuration;
            return this;
        }

        public Builder liveAgentLogger(e.l.a.a.a.c.b liveAgentLogger) {
            mLiveAgentLogger = liveAgentLogger;
            return this;
        }
    }
}
