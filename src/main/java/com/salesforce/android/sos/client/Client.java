package com.salesforce.android.sos.client;

import de.greenrobot.event.EventBus;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.ApiEvent;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.av.AVConnectionEvent;
import com.salesforce.android.sos.av.AVSubscriberEvent;
import com.salesforce.android.sos.camera.BaseCamera;
import com.salesforce.android.sos.capturer.CaptureEvent;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.mask.FieldMaskingEvent;
import com.salesforce.android.sos.mask.FieldMaskingManager;
import com.salesforce.android.sos.screen.OrientationSource;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.screen.ScreenEvent;
import com.salesforce.android.sos.service.SosService;
import com.salesforce.android.sos.state.BackgroundEvent;
import com.salesforce.android.sos.util.Size;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Base class for a session client: it holds the client state and a queue of meta patches that is
 * only sent while canFlushMeta allows it.
 */
public abstract class Client implements SessionClient {
    public static final a log = c.b(Client.class);

    /**
     * Starts as Disconnected, which is one of the two states from which start() is accepted.
     */
    public ClientState mState = ClientState.Disconnected;

    /**
     * Patches wait here until canFlushMeta accepts the current state. sendMeta appends to the end,
     * while queueMeta inserts at the head.
     */
    public List<MetaPatch> mPendingMeta = new ArrayList<>();

    public EventBus mBus;
    public SosConfiguration mConfiguration;
    public SosService mService;
    public ShareType mShareType;
    public ScaleManager mScaleManager;
    public OrientationSource mOrientation;
    public BaseCamera mCamera;

    /**
     * Bound to the main looper, so anything posted here runs on the main thread.
     * cancelOutstandingTasks clears everything posted to it.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Cancel all outstanding internal async operations.
     */
    private void cancelOutstandingTasks() {
        // Simply knock them out from the handler
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Subscribe to events associated with a client.
     */
    @Override
    public void setup() {
        mBus.register(this);
    }

    /**
     * Cleanup all event subscriptions and tasks associated with a client.
     */
    @Override
    public void teardown() {
        mBus.unregister(this);
        cleanup();
    }

    /**
     * Create the generic portion the initial meta
     */
    public void buildInitialMeta() {
        Resources res = mService.getResources();
        int color = ContextCompat.getColor(mService, R.color.sos_drawing_color);
        int width = res.getInteger(R.integer.sos_drawing_width);

        // Builds the patches every session starts with, then queues them without sending them.
        List<MetaPatch> initialMetaPatches = new LinkedList<>();
        initialMetaPatches.add(MetaPatch.agentPublish(mConfiguration.isAgentPublish()));
        initialMetaPatches.add(MetaPatch.agentHold(false));
        initialMetaPatches.add(MetaPatch.deviceHold(false));
        initialMetaPatches.add(MetaPatch.drawing(color, width));
        initialMetaPatches.add(MetaPatch.backgroundStatus(
                mService.getBackgroundTracker().isInBackground()));
        initialMetaPatches.add(MetaPatch.shareType(mShareType.getCurrentShareType()));
        initialMetaPatches.add(MetaPatch.featureFlag(getCurrentUI()));
        initialMetaPatches.add(MetaPatch.viewport(createViewportMeta()));
        initialMetaPatches.add(MetaPatch.containerCoordinates(mService.getAgentDimensions().getAgentContainerPosition()));
        // The container size is only part of the initial meta when the agent view is dp scaled.
        if (mConfiguration.isAgentViewDpScaled()) {
            initialMetaPatches.add(MetaPatch.containerSize(mService.getAgentDimensions().getAgentContainerSize()));
        }
        // Inserted at the head, so patches queued before the session existed are applied after
        // these in flattenPendingMeta. Nothing is sent until the state reaches Created.
        queueMeta(initialMetaPatches);
    }

    /**
     * Move the client state to the new state, this will triggering the following callbacks:
     * {@link #handleCreating()}, {@link #handleCreated()}, {@link #handleEnding()}, {@link #cancelOutstandingTasks()}
     * {@link #cleanup()}
     * @param newState the new state to transition to.
     */
    public void changeState(ClientState newState) {
        // Setting the same state again does nothing: no callbacks run and no StateChange event is
        // posted.
        if (newState == mState) {
            return;
        }
        ClientEvent.StateChange event = new ClientEvent.StateChange(mState, newState);

        ((b) log).b(1, "Moving to state: {}", new Object[]{newState});

        // Assigned before the callbacks run, so handlers and canFlushMeta already see the new
        // state.
        mState = newState;

        switch (mState) {
            case Disconnected:
            case NoAgent:
                // Any meta still queued is dropped, so it is never sent.
                cleanup();
                break;
            case Reconnecting:
                // Stub for now
                break;
            case Created:
                // Queued meta is flushed before handleCreated runs.
                flushPendingMeta();
                handleCreated();
                break;
            case Creating:
                handleCreating();
                break;
            case Ending:
                // Tasks are cancelled before handleEnding, so tasks it posts survive until cleanup
                // runs when the state reaches Ended.
                cancelOutstandingTasks();
                handleEnding();
                break;
            case Ended:
                cleanup();
                break;
            default:
                break;
        }
        // Posted only after the state callbacks have finished, and it carries both the old and the
        // new state.
        mBus.post(event);
    }

    @Override
    public ClientState getState() {
        return mState;
    }

    /**
     * Are we currently capable of flushing meta?
     * @param state the current client state
     * @return whether the client can send meta updates
     */
    public abstract boolean canFlushMeta(ClientState state);

    /**
     * Tell the client to start creating a session.
     */
    public abstract void handleCreating();

    /**
     * Handle actions that should happen on the creation of a sos session.
     */
    public abstract void handleCreated();

    /**
     * Handle actions that should happen on the ending of a sos session.
     */
    public abstract void handleEnding();

    /**
     * Cancel all async tasks, and empty meta queues.
     */
    public void cleanup() {
        // Also drops unsent meta, so patches queued before a session ends are lost.
        cancelOutstandingTasks();
        mPendingMeta.clear();
    }

    /**
     * Add a patch to the browser meta.
     *
     * @param patch The Meta payload to merge with the existing meta on the client.
     */
    @Override
    public void sendMeta(final MetaPatch... patch) {
        // An empty varargs call adds nothing, and the flush then returns early.
        sendMeta(Arrays.asList(patch));
    }

    /**
     * Add meta to the queue and flush updates.
     *
     * @param metaPatches the Meta updates to send.
     */
    @Override
    public void sendMeta(List<MetaPatch> metaPatches) {
        ((b) log).a(1, "Queuing Meta update.");
        mPendingMeta.addAll(metaPatches);
        // If the current state cannot flush, the patches stay queued until a later flush, such as
        // the one on Created.
        flushPendingMeta();
    }

    /**
     * Add meta to the top of the queue.
     * @param patches the meta to add to the queue.
     */
    public void queueMeta(List<MetaPatch> patches) {
        // Inserted at index 0, so the given list keeps its own order but goes ahead of anything
        // already pending.
        mPendingMeta.addAll(0, patches);
    }

    /**
     * Send all pending meta if the client is able.
     */
    public void flushPendingMeta() {
        // An empty queue never produces a request.
        if (mPendingMeta.size() == 0) {
            return;
        }

        if (!canFlushMeta(mState)) {
            ((b) log).a(1, "Not ready to flush queued Meta updates.");
            return;
        }

        ((b) log).a(1, "Flushing queued Meta updates.");

        // Send the meta and clear the queue
        sendMetaRequest(new ArrayList<>(mPendingMeta));
        // The request received a copy, so clearing the queue here does not empty what was sent.
        mPendingMeta.clear();
    }

    /**
     * Send meta to the browser interface.
     * @param patches the meta updates to send.
     */
    public abstract void sendMetaRequest(List<MetaPatch> patches);

    /**
     * Empty the pending queue and compile all of the patches into a single meta payload.
     * @return the fully compiled meta payload.
     */
    public Meta flattenPendingMeta() {
        // Patches are applied in queue order into a fresh Meta. An empty queue yields an empty
        // Meta, and the queue is always emptied.
        Meta compiledMeta = new Meta();
        for (MetaPatch patch : mPendingMeta) {
            patch.applyTo(compiledMeta);
        }
        mPendingMeta.clear();
        return compiledMeta;
    }

    /**
     * Start the service cloud session safely.
     */
    public void start() {
        // By default if we are in an invalid state when trying to start a session, we will
        // throw fatal exception.
        if (mState != ClientState.Disconnected && mState != ClientState.Ended) {
            // Only Disconnected and Ended allow a start. NoAgent, and any session in progress,
            // throw.
            throw new IllegalStateException("Cannot create concurrent session");
        }
        ((b) log).a(3, "Starting service cloud session");
        changeState(ClientState.Creating);
    }

    /**
     * End the service cloud session safely.
     */
    public void end() {
        // Only Creating, Reconnecting, Created and Established can be ended. A call during Ending
        // is ignored.
        if (!mState.isStartedSession()) {
            ((b) log).a(3, "No session in progress. Ignoring");
            return;
        }
        ((b) log).a(3, "Ending the service cloud session");
        changeState(ClientState.Ending);
    }

    public void onEvent(LifecycleEvent.NewState lifecycleEvent) {
        LifecycleState newState = lifecycleEvent.getState();
        if (LifecycleState.INITIALIZING == newState) {
            // Throws if a session is already in progress.
            start();
        } else if (LifecycleState.CLEANUP == newState) {
            end();
        }
    }

    public void onEvent(BackgroundEvent.Leave event) {
        sendMeta(MetaPatch.backgroundStatus(event.isInBackground()));
    }

    public void onEvent(BackgroundEvent.Enter event) {
        sendMeta(MetaPatch.backgroundStatus(event.isInBackground()));
    }

    public void onEvent(ScreenEvent.ScaledWindowSizeChanged event) {
        // The height is reduced by the top offset; for example, 1080x1920 with an offset of 60
        // gives 1080x1860.
        Size viewportSize = event.getScaledWindowSize().plus(0, -1 * event.getScaledTopOffset());
        sendMeta(
                MetaPatch.viewport(Meta.Viewport.create(mOrientation.getOrientation(),
                        viewportSize)),
                MetaPatch.containerSize(mService.getAgentDimensions().getAgentContainerSize())
        );
    }

    public void onEvent(ApiEvent.SessionPauseToggled event) {
        sendMeta(MetaPatch.deviceHold(event.isSessionPaused()));
    }

    public void onEvent(FieldMaskingEvent event) {
        // Sharing is reported as active exactly when the masking event is not exposed.
        sendMeta(MetaPatch.screenSharingActive(!event.isExposed()));
    }

    public void onEvent(ApiEvent.ScreenSharingToggled event) {
        FieldMaskingManager manager = FieldMaskingManager.getInstance();
        // Without a masking manager the toggle sends no meta at all.
        if (manager == null) {
            // No masking manager available, ignore this event
            return;
        }
        final boolean exposed = manager.isExposed();
        // Sharing is active only when it is enabled and no field is exposed.
        sendMeta(MetaPatch.screenSharingActive(event.isScreenSharingEnabled() && !exposed));
    }

    public void onEvent(ApiEvent.PositionChange event) {
        // The coordinate is scaled into agent space before it is sent.
        sendMeta(MetaPatch.containerCoordinates(mScaleManager.scaleToAgent(event.getCoordinate())));
    }

    public void onEvent(CaptureEvent.ShareTypeChange event) {
        SosShareType current = event.getCurrentShareType();
        SosShareType type = current;
        // Every camera share type is reported as FrontFacingCamera.
        if (type.isCamera()) {
            type = SosShareType.FrontFacingCamera;
        }
        // The UI flag is read from mShareType, not from this event.
        sendMeta(MetaPatch.shareType(type), MetaPatch.featureFlag(getCurrentUI()),
                MetaPatch.containerSize(mService.getAgentDimensions().getAgentContainerSize())
        );
    }

    /**
     * Figure out which UI the user will be sharing
     *
     * @return the UI the user will be sharing
     */
    private Meta.FeatureFlag.UI getCurrentUI() {
        if (mShareType.getCurrentShareType().isCamera()) {
            return Meta.FeatureFlag.UI.Camera;
        } else {
            return Meta.FeatureFlag.UI.Halo;
        }
    }

    /**
     * Return a representation of the viewport meta object.
     *
     * @return a {@link Meta.Viewport} describing the current agent viewport.
     */
    private Meta.Viewport createViewportMeta() {
        // Applies the same top-offset reduction as the window-size handler.
        return Meta.Viewport.create(mOrientation.getOrientation(),
                mScaleManager.getAgentWindowSize().plus(0, -1 * mScaleManager.getAgentTopOffset()));
    }

    public void onEvent(final AVSubscriberEvent.Connected event) {
        String subId = event.getSubscriber().getStream().getStreamId();
        // The stream id fills both fields of the info.
        final Meta.AgentSubscriptionInfo info = new Meta.AgentSubscriptionInfo(subId, subId);
        sendMeta(MetaPatch.agentSubscriptionInfo(info));
    }


    public void onEvent(final AVConnectionEvent.Created stateChange) {
        // When the agent does not publish, fixed subscription info is sent as soon as the
        // connection is created.
        if (!mConfiguration.isAgentPublish()) {
            // Fake a subscription connection on event to the AV
            final Meta.AgentSubscriptionInfo info = new Meta.AgentSubscriptionInfo("agent-publish-bypass", "agent-publish-bypass");
            sendMeta(MetaPatch.agentSubscriptionInfo(info));
        }
    }
}
