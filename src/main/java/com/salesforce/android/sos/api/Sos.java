/*
 * Static facade for a support session: session(options) builds a SosSession through the generated
 * component, and start binds SosService with the options and configuration as intent extras. Once
 * bound, EventReceiver is registered on the service's event bus; it records state, session id and
 * the screen-sharing flag in static fields and relays each event to its listener set. The setters
 * post ApiEvents through the binder and are dropped while none is bound. A ShutdownEvent unbinds
 * and resets the static state, which is what lets start run again.
 */
package com.salesforce.android.sos.api;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.sos.av.AVAudioLevelEvent;
import com.salesforce.android.sos.capturer.CaptureEvent;
import com.salesforce.android.sos.client.ClientEvent;
import com.salesforce.android.sos.container.ContainerEvent;
import com.salesforce.android.sos.mask.FieldMaskingEvent;
import com.salesforce.android.sos.monitor.ConnectionStrengthEvent;
import com.salesforce.android.sos.monitor.QosAudioEvent;
import com.salesforce.android.sos.monitor.QosVideoEvent;
import com.salesforce.android.sos.networkcheck.NetworkCheckEvent;
import com.salesforce.android.sos.service.ShutdownEvent;
import com.salesforce.android.sos.service.SosBinder;
import com.salesforce.android.sos.service.SosService;
import com.salesforce.android.sos.state.MuteStateEvent;
import com.salesforce.android.sos.state.SosHoldStateEvent;
import com.salesforce.android.sos.state.SosStateEvent;
import com.salesforce.android.sos.tracker.ActivityTracker;
import com.salesforce.android.sos.util.Coordinate;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import de.greenrobot.event.EventBus;

/**
 * The SDK's entry point: starts a session ({@code Sos.session(options).configuration(config).start(activity)}),
 * which binds {@link SosService} with the options and configuration, and passes what the session's bus reports on
 * to the app's listeners. Only one session runs at a time.
 */
public final class Sos {

    /**
     * Copy-on-write sets let listeners be added or removed from any thread, even inside a
     * callback, while events iterate a snapshot; adding a listener twice keeps one entry.
     */
    private static final Set<SosListener> sListeners = new CopyOnWriteArraySet<>();
    private static final Set<SosAVListener> sAVListeners = new CopyOnWriteArraySet<>();
    private static final Set<SosHoldListener> sHoldListeners = new CopyOnWriteArraySet<>();
    private static final Set<SosShareTypeListener> sShareTypeListeners = new CopyOnWriteArraySet<>();
    private static final Set<SosMaskingListener> sMaskingListeners = new CopyOnWriteArraySet<>();
    private static final Set<SosConnectionListener> sConnectionListeners = new CopyOnWriteArraySet<>();
    private static final Set<SosNetworkTestListener> sNetworkTestListeners = new CopyOnWriteArraySet<>();
    private static final Set<SosNetworkStatsListener> sNetworkStatsListeners = new CopyOnWriteArraySet<>();

    /**
     * Static session state: context and configuration are set in start, the binder on connection,
     * the id from ClientEvent.Created; the ShutdownEvent handler clears connection, binder, id and
     * state.
     */
    @Nullable private static Context sContext;
    @Nullable private static ServiceConnection sConnection;
    @Nullable private static SosBinder sBinder;
    @Nullable private static SosConfiguration sConfiguration;
    @Nullable private static String sId;
    /**
     * Idle until a SosStateEvent arrives, and reset to Idle on shutdown.
     */
    private static SosState sState = SosState.Idle;
    /**
     * Reset to true on each start and updated by ScreenSharingToggled events.
     */
    private static boolean sScreenSharingEnabled = true;

    private Sos() {
    }

    /** A session with these options, to configure and start. */
    public static SosSession session(@NonNull SosOptions options) {
        // Each call builds a new component, so every session gets its own module holding these
        // options.
        return DaggerSos_SosComponent.builder().sosModule(new SosModule(options)).build().getSession();
    }

    static void start(@NonNull Activity activity, @NonNull SosOptions options, @NonNull SosConfiguration configuration) {
        // Activity is judged by sConnection, which stays set from here until a ShutdownEvent
        // clears it; calling start again before then throws.
        if (isSessionActive()) {
            throw new IllegalStateException("A session is already active");
        }
        // The application context is kept rather than the activity, because it is held in a static
        // field and later used to unbind.
        sContext = activity.getApplicationContext();
        sConfiguration = configuration;
        sScreenSharingEnabled = true;
        // The service's parts ask the tracker for the activity in front as soon as they are injected.
        ActivityTracker.getInstance().startTracking(activity);
        Intent intent = new Intent(sContext, SosService.class);
        intent.putExtra(SosOptions.INTENT_TAG, options);
        intent.putExtra(SosConfiguration.INTENT_TAG, configuration);
        sConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast requires the service's onBind to return a SosBinder; any other binder
                // throws ClassCastException.
                sBinder = (SosBinder) service;
                // The receiver is registered before onSessionCreated, so listeners can get bus
                // events from their first callback on.
                sBinder.getEventBus().register(EventReceiver.INSTANCE);
                for (SosListener listener : sListeners) {
                    listener.onSessionCreated();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the binder is cleared here; sConnection stays set, so isSessionActive still
                // reports true.
                sBinder = null;
            }
        };
        // BIND_AUTO_CREATE creates the service if it is not running; the ShutdownEvent handler is
        // the only place that unbinds.
        sContext.bindService(intent, sConnection, Context.BIND_AUTO_CREATE);
    }

    /** Ends the session; with a prompt, the user is asked first where the session shows its dialogs. */
    public static void endSession(boolean prompt) {
        // Before the service connects, ending is a no-op.
        if (sBinder == null) {
            return;
        }
        // Only with a prompt and a configuration without field services does an EndSession event
        // go on the bus; otherwise, including when no configuration is set, stopSos ends the
        // session at once.
        if (prompt && sConfiguration != null && !sConfiguration.isFieldServicesEnabled()) {
            sBinder.post(new ApiEvent.EndSession());
        } else {
            sBinder.stopSos();
        }
    }

    public static boolean isSessionActive() {
        return sConnection != null;
    }

    public static SosState getState() {
        return sState;
    }

    public static SosHoldState getHoldState() {
        // Reports NoHold while no binder is connected.
        return sBinder != null ? sBinder.getHoldState() : SosHoldState.NoHold;
    }

    /** The SOS session's id once the server has created it, else null. */
    @Nullable
    public static String getId() {
        return sId;
    }

    public static String getVersion() {
        return ApiConstants.VERSION;
    }

    @Nullable
    public static SosConfiguration getConfiguration() {
        return sConfiguration;
    }

    public static boolean isScreenSharingEnabled() {
        return sScreenSharingEnabled;
    }

    public static void setPosition(int x, int y) {
        // Like the other setters, this goes through post and is lost if no binder is connected
        // yet.
        post(new ApiEvent.PositionChange(Coordinate.create(x, y)));
    }

    public static void setAudioEnabled(boolean enabled) {
        post(new ApiEvent.AudioToggled(enabled));
    }

    public static void setSessionPaused(boolean paused) {
        post(new ApiEvent.SessionPauseToggled(paused));
    }

    public static void setTwoWayVideoEnabled(boolean enabled) {
        post(new ApiEvent.CameraToggled(enabled));
    }

    private static void post(Object event) {
        if (sBinder != null) {
            sBinder.post(event);
        }
    }

    public static void addListener(SosListener listener) {
        sListeners.add(listener);
    }

    public static void removeListener(SosListener listener) {
        sListeners.remove(listener);
    }

    public static void addAVListener(SosAVListener listener) {
        sAVListeners.add(listener);
    }

    public static void removeAVListener(SosAVListener listener) {
        sAVListeners.remove(listener);
    }

    public static void addHoldListener(SosHoldListener listener) {
        sHoldListeners.add(listener);
    }

    public static void removeHoldListener(SosHoldListener listener) {
        sHoldListeners.remove(listener);
    }

    public static void addShareTypeListener(SosShareTypeListener listener) {
        sShareTypeListeners.add(listener);
    }

    public static void removeShareTypeListener(SosShareTypeListener listener) {
        sShareTypeListeners.remove(listener);
    }

    public static void addMaskingListener(SosMaskingListener listener) {
        sMaskingListeners.add(listener);
    }

    public static void removeMaskingListener(SosMaskingListener listener) {
        sMaskingListeners.remove(listener);
    }

    public static void addConnectionListener(SosConnectionListener listener) {
        sConnectionListeners.add(listener);
    }

    public static void removeConnectionListener(SosConnectionListener listener) {
        sConnectionListeners.remove(listener);
    }

    public static void addNetworkTestListener(SosNetworkTestListener listener) {
        sNetworkTestListeners.add(listener);
    }

    public static void removeNetworkTestListener(SosNetworkTestListener listener) {
        sNetworkTestListeners.remove(listener);
    }

    public static void addNetworkStatsListener(SosNetworkStatsListener listener) {
        sNetworkStatsListeners.add(listener);
    }

    public static void removeNetworkStatsListener(SosNetworkStatsListener listener) {
        sNetworkStatsListeners.remove(listener);
    }

    /** Receives the session's bus events for the facade (EventBus finds the public onEvent methods). */
    public static final class EventReceiver {

        /**
         * A single shared instance, so the shutdown handler unregisters the same object that was
         * registered.
         */
        static final EventReceiver INSTANCE = new EventReceiver();

        public void onEvent(SosStateEvent event) {
            // The state is stored before listeners run, so getState inside a callback already
            // returns the new state.
            sState = event.getState();
            for (SosListener listener : sListeners) {
                listener.onSessionStateChange(event.getOldState(), event.getState());
            }
        }

        public void onEvent(ClientEvent.Created event) {
            // From here getId returns the server's session id, until shutdown clears it.
            sId = event.getSessionInfo().getSessionId();
        }

        public void onEvent(ShutdownEvent event) {
            // Unregisters, unbinds and stops tracking before the fields are cleared and listeners
            // are told, so during onSessionEnded isSessionActive is false and getId is null.
            EventBus bus = sBinder != null ? sBinder.getEventBus() : null;
            if (bus != null) {
                bus.unregister(this);
            }
            if (sConnection != null && sContext != null) {
                sContext.unbindService(sConnection);
            }
            ActivityTracker.getInstance().stopTracking();
            sConnection = null;
            sBinder = null;
            sId = null;
            sState = SosState.Idle;
            // The internal reason becomes the public SosEndReason before listeners see it.
            SosEndReason reason = event.getReason().toPublicEndReason();
            for (SosListener listener : sListeners) {
                listener.onSessionEnded(reason);
            }
        }

        public void onEvent(SosHoldStateEvent event) {
            for (SosHoldListener listener : sHoldListeners) {
                listener.onHoldStateChanged(event.getPreviousHoldState(), event.getHoldState());
            }
        }

        public void onEvent(MuteStateEvent.AgentAudio event) {
            for (SosAVListener listener : sAVListeners) {
                // Events carry a muted flag and listeners get its opposite: muted true gives
                // onAgentAudioToggled(false).
                listener.onAgentAudioToggled(!event.isMuted());
            }
        }

        public void onEvent(MuteStateEvent.LocalAudio event) {
            for (SosAVListener listener : sAVListeners) {
                listener.onLocalAudioToggled(!event.isMuted());
            }
        }

        public void onEvent(ContainerEvent.VideoToggledMeta event) {
            for (SosAVListener listener : sAVListeners) {
                listener.onVideoToggled(event.isVideoEnabled());
            }
        }

        public void onEvent(AVAudioLevelEvent event) {
            for (SosAVListener listener : sAVListeners) {
                listener.onAudioLevel(event.getAudioLevel());
            }
        }

        public void onEvent(NetworkCheckEvent.Start event) {
            for (SosNetworkTestListener listener : sNetworkTestListeners) {
                listener.onNetworkTestStarted();
            }
        }

        public void onEvent(NetworkCheckEvent.Progress event) {
            for (SosNetworkTestListener listener : sNetworkTestListeners) {
                listener.onNetworkTestProgress(event.getProgress(), event.getTotal());
            }
        }

        public void onEvent(NetworkCheckEvent.Complete event) {
            for (SosNetworkTestListener listener : sNetworkTestListeners) {
                // The second argument is true only for a test that neither passed nor errored:
                // (passed false, error false) gives (false, true), while an error gives (false,
                // false).
                listener.onNetworkTestEnded(event.isPassed(), !event.isPassed() && !event.isError());
            }
        }

        public void onEvent(QosAudioEvent event) {
            for (SosNetworkStatsListener listener : sNetworkStatsListeners) {
                listener.onAudioStatsChanged(event);
            }
        }

        public void onEvent(QosVideoEvent event) {
            for (SosNetworkStatsListener listener : sNetworkStatsListeners) {
                listener.onVideoStatsChanged(event);
            }
        }

        public void onEvent(ConnectionStrengthEvent event) {
            // Listeners are told only when the strength actually changed, not for every snapshot.
            if (event.isStrengthChanged()) {
                for (SosConnectionListener listener : sConnectionListeners) {
                    listener.onConnectionStrengthChange(event.getSnapshot().getStrength());
                }
            }
        }

        public void onEvent(FieldMaskingEvent event) {
            for (SosMaskingListener listener : sMaskingListeners) {
                if (event.isExposed()) {
                    listener.onMaskedFieldsExposed();
                } else {
                    listener.onMaskedFieldsHidden();
                }
            }
        }

        public void onEvent(ApiEvent.ScreenSharingToggled event) {
            // Stored before listeners run so isScreenSharingEnabled matches what they are told.
            sScreenSharingEnabled = event.isScreenSharingEnabled();
            for (SosShareTypeListener listener : sShareTypeListeners) {
                listener.onScreenSharingToggled(event.isScreenSharingEnabled());
            }
        }

        public void onEvent(CaptureEvent.ShareTypeChange event) {
            for (SosShareTypeListener listener : sShareTypeListeners) {
                listener.onShareTypeChange(event.getCurrentShareType());
            }
        }
    }

    /** Builds the session the facade hands out. */
    public interface SosComponent {
        /**
         * Implemented by the generated DaggerSos_SosComponent that session() builds.
         */
        SosSession getSession();
    }

    /** Provides the session's options, and the default configuration until the caller sets one. */
    public static class SosModule {
        public final SosOptions mOptions;

        public SosModule(SosOptions options) {
            mOptions = options;
        }

        public SosOptions provideSosOptions() {
            return mOptions;
        }

        public SosConfiguration provideSosConfiguration() {
            // Every module returns the same DEFAULT_CONFIGURATION constant.
            return SosConfiguration.DEFAULT_CONFIGURATION;
        }
    }
}
