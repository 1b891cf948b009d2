/*
 * Connects an SOS client to a LiveAgent session and turns that session's callbacks into client
 * state changes and bus events. The constructor chains the injected builders into
 * mLiveAgentSession and mLiveAgentQueue and registers this object with the session.
 * onSessionCreated stores the connection data that every later request needs. A session state
 * change then triggers createSosSession, and each SessionUpdateMessage that follows replaces
 * mSosSessionInfo and drives changeState, which handleCreated later reads to post a Created event.
 * Meta patches are merged into one Meta per request, and mMetaRequestOutstanding keeps
 * canFlushMeta false until that request's completion or error handler runs; a failure re-queues
 * the batch and schedules a delayed retry.
 */
package com.salesforce.android.sos.liveagent;

import de.greenrobot.event.EventBus;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.sos.api.SosOptions;
import com.salesforce.android.sos.client.Client;
import com.salesforce.android.sos.client.ClientEvent;
import com.salesforce.android.sos.client.ClientState;
import com.salesforce.android.sos.client.Meta;
import com.salesforce.android.sos.client.MetaPatch;
import com.salesforce.android.sos.client.OpenTokConfig;
import com.salesforce.android.sos.client.SessionInfo;
import com.salesforce.android.sos.client.SessionInfoSource;
import com.salesforce.android.sos.client.VersionInformation;
import com.salesforce.android.sos.liveagent.request.SosRequestFactory;
import com.salesforce.android.sos.liveagent.response.message.SessionEndMessage;
import com.salesforce.android.sos.liveagent.response.message.SessionUpdateMessage;

import e.l.a.a.a.b.d;
import e.l.a.a.a.b.e_2;
import e.l.a.a.a.b.f;
import e.l.a.a.a.b.i.b;
import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.c;

import java.io.IOException;
import java.util.List;

/**
 * A concrete {@link Client} implementation for the Live Agent service.
 */
public class LiveAgentSosSession extends Client
    implements SessionInfoSource, f {
    public static final a log = c.b(LiveAgentSosSession.class);
    public final SosOptions mSosOptions;
    public final VersionInformation mVersionInformation;
    /**
     * Assigned partway through the constructor's builder chain, so it stays null if an earlier
     * step throws.
     */
    public d mLiveAgentSession;
    /**
     * Null when construction failed before the queue was built; sendMetaRequest and
     * createSosSession check for this and return early with a warning.
     */
    @Nullable
    public b mLiveAgentQueue;
    public final SosRequestFactory mSosRequestFactory;

    /**
     * True from the moment a patch request is handed to the queue until its completion or error
     * handler clears it.
     */
    public boolean mMetaRequestOutstanding = false;

    /**
     * Set only by onSessionCreated; its b and c values go into every request built here, and its d
     * value is the retry delay in milliseconds for failed meta patches.
     */
    @Nullable
    public e_2 mSessionInfo;

    /**
     * Null until the first SessionUpdateMessage arrives, which is why handleCreated disconnects
     * when it is still unset.
     */
    @Nullable
    public SosSessionInfo mSosSessionInfo;
    public final EventBus mBus;

    /**
     * Kept as one instance so the error handler in sendMetaRequest can remove an earlier posting
     * of this same runnable before posting it again.
     */
    public final Runnable mMetaRetryRunnable = new Runnable() {
        @Override
        public void run() {
            flushPendingMeta();
        }
    };

    /**
     * Chains the builders: the pod from sosOptions configures the client builder, whose result
     * feeds the session builder, whose result (kept in mLiveAgentSession) feeds the queue builder.
     * Any exception is logged and moves the client to Disconnected instead of propagating out of
     * the constructor.
     */
    public LiveAgentSosSession(SosOptions sosOptions,
                               VersionInformation versionInformation,
                               e.l.a.a.a.b.a.a_2 liveAgentClientBuilder,
                               d.a liveAgentSessionBuilder,
                               b.c liveAgentQueueBuilder,
                               e.l.a.a.a.b.j.a affinityTokenInterceptor,
                               SosRequestFactory sosRequestFactory,
                               EventBus bus) {
        mSosOptions = sosOptions;
        mVersionInformation = versionInformation;
        mSosRequestFactory = sosRequestFactory;
        mBus = bus;

        try {
            liveAgentClientBuilder.a_5 = sosOptions.getLiveAgentPod();
            liveAgentSessionBuilder.b = liveAgentClientBuilder.a();
            liveAgentQueueBuilder.d = mLiveAgentSession = liveAgentSessionBuilder.a();
            mLiveAgentQueue = liveAgentQueueBuilder.a();
            // These registrations must come after mLiveAgentSession is assigned; this object goes
            // into two of the session's lists and the affinity interceptor into the first.
            mLiveAgentSession.c_3.a.add(this);
            mLiveAgentSession.c_3.a.add(affinityTokenInterceptor);
            mLiveAgentSession.c_3.b.add(this);
        } catch (Exception exception) {
            ((e.l.a.a.a.e.f.b) log).b(5, "Unable to initialize LiveAgent connection: {}",
                    new Object[]{exception.getMessage()});
            changeState(ClientState.Disconnected);
        }
    }

    @Override
    public SessionInfo getSessionInfo() {
        return mSosSessionInfo;
    }

    @Override
    public boolean canFlushMeta(ClientState currentState) {
        // Both conditions are needed. During the retry delay after a failed patch the flag is
        // already false, so a flush requested then can run before the scheduled retry fires.
        return currentState.isLivingSession() && !mMetaRequestOutstanding;
    }

    @Override
    public void sendMetaRequest(final List<MetaPatch> queuedMetas) {
        // Without mSessionInfo no request can be built, so the client disconnects; a missing queue
        // only logs and returns, leaving the state unchanged.
        if (mSessionInfo == null) {
            ((e.l.a.a.a.e.f.b) log).a(5, "Unable to send Meta because the LiveAgent session does not exist.");
            changeState(ClientState.Disconnected);
            return;
        } else if (mLiveAgentQueue == null) {
            ((e.l.a.a.a.e.f.b) log).a(5, "Unable to create an SOS session because the LiveAgent "
                    + "connection failed to initialize.");
            return;
        }
        // Set before sending so that canFlushMeta reports false until one of the handlers below
        // clears it.
        mMetaRequestOutstanding = true;
        // Ensure that we create the patch object. Especially in case the queued MetaPatch list
        // is empty.
        final Meta meta = new Meta();
        for (MetaPatch patch : queuedMetas) {
            patch.applyTo(meta);
        }

        // The completion handler clears the flag and calls flushPendingMeta at once, with no
        // delay, unlike the error path.
        mLiveAgentQueue.a(mSosRequestFactory.createPatchMetaRequest(meta,
                                                                       mSessionInfo.b,
                                                                       mSessionInfo.c), e.l.a.a.a.b.n.b.class)
                .c(new e.l.a.a.a.e.b.a.b() {
                    @Override
                    public void handleComplete(e.l.a.a.a.e.b.a<?> request) {
                        mMetaRequestOutstanding = false;
                        flushPendingMeta();
                    }
                }).b(new e.l.a.a.a.e.b.a.c() {
                    @Override
                    public void handleError(e.l.a.a.a.e.b.a<?> request, @NonNull Throwable error) {
                        // The failed patches go back to queueMeta before the flag is cleared, so a
                        // flush triggered after this point finds them queued again.
                        queueMeta(queuedMetas);
                        mMetaRequestOutstanding = false;
                        ((e.l.a.a.a.e.f.b) log).b(1, "Meta patch failed, retrying in {}ms",
                                new Object[]{mSessionInfo.d});
                        // Removing before posting leaves a single scheduled retry after repeated
                        // failures; for example, with a d of 5000 the flush runs about five
                        // seconds after the most recent failure.
                        mHandler.removeCallbacks(mMetaRetryRunnable);
                        mHandler.postDelayed(mMetaRetryRunnable, mSessionInfo.d);
                    }
                });
    }

    @Override
    public void handleCreating() {
        // The SOS request is not sent here; createSosSession runs later, from
        // onSessionStateChanged, when mLiveAgentSession reports the state with ordinal 2.
        e.l.a.a.a.e.e.a<e.l.a.a.a.b.l.b, e.l.a.a.a.b.l.a> stateMachine = mLiveAgentSession.b_3;
        stateMachine.b(e.l.a.a.a.b.l.a.Initiated, true);
        stateMachine.a();
    }

    @Override
    public void handleCreated() {
        // Relies on onMessagesResponse having stored an update first; without it there is no
        // OpenTok data for the Created event.
        if (mSosSessionInfo == null) {
            ((e.l.a.a.a.e.f.b) log).a(5, "SOS session failed to start. Unable to continue");
            changeState(ClientState.Disconnected);
            return;
        }

        OpenTokConfig openTokConfig = new OpenTokConfig(mSosSessionInfo.getOpenTokSessionKey(),
                                                        mSosSessionInfo.getOpenTokSessionId(),
                                                        mSosSessionInfo.getOpenTokSessionToken());
        final ClientEvent.Created created = new ClientEvent.Created(mSosSessionInfo,
                                                                           openTokConfig);
        mBus.post(created);
    }

    @Override
    public void handleEnding() {
        // The client's own move to Ended is made in onSessionStateChanged, not here.
        mLiveAgentSession.c();
    }

    @Override
    public void onSessionCreated(e_2 sessionInfo) {
        // Until this runs, createSosSession and sendMetaRequest refuse to send anything.
        mSessionInfo = sessionInfo;
    }

    @Override
    public void onSessionStateChanged(e.l.a.a.a.b.l.b state, e.l.a.a.a.b.l.b previousState) {
        ((e.l.a.a.a.e.f.b) log).b(3, "LiveAgent session state changed: {} -> {}",
                new Object[]{previousState, state});
        // Dispatch is by ordinal, so reordering the constants of the state enum would change which
        // states reach these branches.
        switch (state.ordinal()) {
            case 2:
                createSosSession();
                break;
            case 4:
                // Null-checked because construction may have failed before the queue existed.
                if (mLiveAgentQueue != null) {
                    mLiveAgentQueue.c();
                }
                changeState(ClientState.Ended);
                break;
            default:
                break;
        }
    }

    /**
     * Requests a new SOS session over the established LiveAgent connection.
     */
    private void createSosSession() {
        if (mSessionInfo == null) {
            ((e.l.a.a.a.e.f.b) log).a(5, "Unable to create an SOS session because connection to "
                    + "LiveAgent has not been established.");
            return;
        } else if (mLiveAgentQueue == null) {
            ((e.l.a.a.a.e.f.b) log).a(5, "Unable to create an SOS session because the LiveAgent "
                    + "connection failed to initialize.");
            return;
        }
        buildInitialMeta();
        // Success only logs; the client's state advances when a SessionUpdateMessage later reaches
        // onMessagesResponse.
        mLiveAgentQueue.a(mSosRequestFactory.createSosRequest(mSosOptions,
                                                                mVersionInformation,
                                                                flattenPendingMeta(),
                                                                mSessionInfo.b,
                                                                mSessionInfo.c),
                                   e.l.a.a.a.b.n.b.class)
                .c(new e.l.a.a.a.e.b.a.b() {
                    @Override
                    public void handleComplete(e.l.a.a.a.e.b.a<?> request) {
                        ((e.l.a.a.a.e.f.b) log).a(Log.DEBUG, "SOS session has been created.");
                    }
                }).b(new e.l.a.a.a.e.b.a.c() {
            @Override
            public void handleError(e.l.a.a.a.e.b.a<?> request,
                                    @NonNull Throwable error) {
                ((e.l.a.a.a.e.f.b) log).b(5, "SOS session has failed to start. {}",
                        new Object[]{error});
                // IOException failures go through emitNetworkError and all others through
                // emitError; both paths end in Disconnected.
                if (error instanceof IOException) {
                    emitNetworkError(error.getMessage());
                } else {
                    emitError(error.getMessage());
                }
                changeState(ClientState.Disconnected);
            }
        });
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onMessagesResponse(e.l.a.a.a.b.n.c messagesResponse) {
        // Messages are handled in response order, so several updates in one response each post
        // their own MetaChanged and state change, and the last one stays in mSosSessionInfo.
        for (e.l.a.a.a.b.n.d message : messagesResponse.a) {
            if (message.b instanceof SessionUpdateMessage) {
                SosSessionInfo sessionInfo = ((SessionUpdateMessage) message.b).getSessionData();
                // On the first update oldMeta is null, and equals(null) is false by Object's
                // contract, so MetaChanged is posted.
                Meta oldMeta = mSosSessionInfo != null ? mSosSessionInfo.getMeta() : null;
                // Set before the state change: handleCreated reads the OpenTok config from it.
                mSosSessionInfo = sessionInfo;
                if (!sessionInfo.getMeta().equals(oldMeta)) {
                    mBus.post(new ClientEvent.MetaChanged(sessionInfo.getMeta(), oldMeta));
                }
                changeState(sessionInfo.getState());
            } else if (message.b instanceof SessionEndMessage) {
                // The server ended the SOS session: the LiveAgent session ends too, and its Ended state
                // moves this client to Ended.
                mLiveAgentSession.c();
            }
        }
    }

    /**
     * Posts a {@link ClientEvent.Error} with the given message to the event bus.
     *
     * @param errorMessage The message to include in the event.
     */
    private void emitError(String errorMessage) {
        // The only difference from emitNetworkError is the code passed with the event: 0 here, 1
        // there.
        final ClientEvent.Error errorEvent = new ClientEvent.Error(errorMessage, 0);
        mBus.post(errorEvent);
    }

    /**
     * Posts a {@link ClientEvent.Error} for a network failure with the given message to the
     * event bus.
     *
     * @param errorMessage The message to include in the event.
     */
    private void emitNetworkError(String errorMessage) {
        final ClientEvent.Error error = new ClientEvent.Error(errorMessage, 1);
        mBus.post(error);
    }
}
