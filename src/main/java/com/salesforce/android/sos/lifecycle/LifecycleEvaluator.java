/*
 * Derives the session's LifecycleState from Metric flags that bus event handlers keep current.
 * Each onEvent handler turns one kind of event into Metric values and then calls evaluate, which
 * searches the post-session states once SessionEnding is satisfied and the in-session states
 * otherwise. evaluateState takes the first state in that range not yet satisfied. setState posts a
 * LifecycleEvent.NewState and hands the state to MetricWatcher only when the result differs from
 * mCurrentState. Handlers receive bus events only between setup and teardown, which register and
 * unregister this object.
 */
package com.salesforce.android.sos.lifecycle;

import de.greenrobot.event.EventBus;

import com.salesforce.android.sos.api.ApiEvent;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosHoldState;
import com.salesforce.android.sos.av.AVConnectionEvent;
import com.salesforce.android.sos.av.AVPublisherEvent;
import com.salesforce.android.sos.av.AVReconnectionEvent;
import com.salesforce.android.sos.av.AVSessionEvent;
import com.salesforce.android.sos.av.AVSubscriberEvent;
import com.salesforce.android.sos.client.ClientEvent;
import com.salesforce.android.sos.client.ClientState;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.dialog.DialogEvent;
import com.salesforce.android.sos.dialog.SosDialogPresenter;
import com.salesforce.android.sos.mask.FieldMaskingEvent;
import com.salesforce.android.sos.networkcheck.NetworkCheckEvent;
import com.salesforce.android.sos.onboarding.OnboardingEvent;
import com.salesforce.android.sos.onboarding.Permissions;
import com.salesforce.android.sos.phone.PhoneEvent;
import com.salesforce.android.sos.phone.PhoneState;
import com.salesforce.android.sos.service.ServiceEvent;
import com.salesforce.android.sos.state.BackgroundEvent;
import com.salesforce.android.sos.state.BackgroundTracker;
import com.salesforce.android.sos.state.SosHoldStateEvent;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

import java.util.EnumSet;

/**
 * Observes the session lifecycle, determining the current state on demand based on data available
 * from other components.
 */
public class LifecycleEvaluator implements Component, Lifecycle {

    public static final a log = c.b(LifecycleEvaluator.class);
    /**
     * EnumSet.range includes both endpoints and iterates in LifecycleState declaration order, so
     * that order decides which unsatisfied state evaluateState reaches first.
     */
    public static final EnumSet<LifecycleState> IN_SESSION_STATES = EnumSet.range(
            LifecycleState.READY,
            LifecycleState.CONNECTED);

    /**
     * Searched instead of IN_SESSION_STATES once Metric.SessionEnding is satisfied.
     */
    public static final EnumSet<LifecycleState> POST_SESSION_STATES = EnumSet.range(
            LifecycleState.CLEANUP,
            LifecycleState.ENDED);

    /**
     * Set by LifecycleEvaluator_MembersInjector, and these fields stay null until injection, yet
     * setup, teardown, setState and setInitialMetrics all dereference them.
     */
    public EventBus mBus;

    public BackgroundTracker mBackgroundTracker;

    public PhoneState mPhoneState;

    public SosConfiguration mConfiguration;

    public Permissions mPermissions;

    public MetricWatcher mMetricWatcher;

    /**
     * Starts at READY, so an evaluation that first yields READY posts no NewState event.
     */
    public LifecycleState mCurrentState = LifecycleState.READY;

    /**
     * Injectable constructor.
     */
    public LifecycleEvaluator() {
    }

    @Override
    public LifecycleState getCurrentState() {
        return mCurrentState;
    }

    /**
     * Whether a selection made in a dialog ends the current session, depending on the user
     * selection and the type of dialog.
     *
     * @param type     determine session end behavior based on this
     * @param accepted determine session end behavior based on this
     * @return true if the selection ends the session
     */
    public static boolean dialogSelectionEndsSession(SosDialogPresenter.Type type, boolean accepted) {
        // Example: CONNECT_PROMPT with accepted false returns true, while DISCONNECT_PROMPT needs
        // accepted true, the first three types end the session whatever the choice, and types not
        // listed never do.
        switch (type) {
            case CONNECTING_STATUS:
            case RECONNECT_PROMPT:
            case NETWORK_TEST:
                return true;
            case CONNECT_PROMPT:
            case CONTINUE_WAITING_PROMPT:
                // Declining the prompt ends the session
                return !accepted;
            case DISCONNECT_PROMPT:
                // Confirming the disconnect ends the session
                return accepted;
            case NETWORK_TEST_ERROR_PROMPT:
                // Declining to go on after the network test error ends the session
                return !accepted;
            default:
                return false;
        }
    }

    private void evaluate() {
        // Once SessionEnding is true only the post-session range is searched, and nothing in this
        // class sets it back to false except setInitialMetrics.
        if (Metric.SessionEnding.isSatisfied()) {
            evaluatePostSessionState();
        } else {
            evaluateInSessionState();
        }
    }

    private void evaluateInSessionState() {
        evaluateState(IN_SESSION_STATES, LifecycleState.READY);
    }

    private void evaluatePostSessionState() {
        evaluateState(POST_SESSION_STATES, LifecycleState.ENDED);
    }

    /**
     * Picks the first state in stateSet whose isSatisfied() is false, falling back to defaultState
     * when every state is satisfied. Example: if the first state in the range is satisfied and the
     * second is not, the second is chosen; if all in-session states are satisfied, the result is
     * READY.
     */
    private void evaluateState(EnumSet<LifecycleState> stateSet, LifecycleState defaultState) {
        LifecycleState state = defaultState;
        for (LifecycleState lifecycleState : stateSet) {
            if (!lifecycleState.isSatisfied()) {
                state = lifecycleState;
                break;
            }
        }

        setState(state);
    }

    private void setState(LifecycleState updateState) {
        // Repeated evaluations with no change post nothing and do not call watch again.
        if (updateState != mCurrentState) {
            // Built before mCurrentState is overwritten so the event carries the previous state as
            // its old state.
            LifecycleEvent.NewState stateEvent = new LifecycleEvent.NewState(updateState, mCurrentState);
            mCurrentState = updateState;
            ((b) log).b(1, "Session lifecycle state is now {}", new Object[]{updateState});
            mBus.post(stateEvent);
            mMetricWatcher.watch(mCurrentState);
        }
    }

    /**
     * Updates the Live Agent session metrics from the new client state.
     *
     * @param clientStateEvent the client state change
     */
    public void onEvent(ClientEvent.StateChange clientStateEvent) {

        ClientState clientState = clientStateEvent.getState();

        // Order matters: a state that is both started and an end state leaves
        // LiveAgentSessionDeleted true, because the end-state branch runs later.
        if (clientState.isStartedSession()) {
            Metric.LiveAgentSessionDeleted.setSatisfied(false);
        }

        if (clientState.isLivingSession()) {
            Metric.LiveAgentSessionCreated.setSatisfied(true);
            Metric.LongPollingEstablished.setSatisfied(true);
        }

        if (clientState.isEndState()) {
            Metric.SessionEnding.setSatisfied(true);
            Metric.LiveAgentSessionDeleted.setSatisfied(true);
        }

        // AgentAccepted is only set true in this class, and only setInitialMetrics returns it to
        // false.
        if (clientState == ClientState.Established) {
            Metric.AgentAccepted.setSatisfied(true);
        }

        evaluate();
    }

    /**
     * Values left from an earlier session do not survive this call, since every Metric is cleared
     * before being recalibrated from device and configuration state, followed by one evaluation.
     */
    public void setInitialMetrics() {
        // Set all to unsatisfied and then calibrate.
        for (Metric metric : Metric.values()) {
            metric.setSatisfied(false);
        }

        // Capture our current state into our metrics.
        Metric.InForeground.setSatisfied(!mBackgroundTracker.isInBackground());
        Metric.NoExposedMaskedFields.setSatisfied(true);
        Metric.ScreenSharingEnabled.setSatisfied(true);
        Metric.NoActivePhoneCall.setSatisfied(!mPhoneState.isOnCall());
        Metric.NotForcePausedByUser.setSatisfied(true);
        Metric.NotForcePausedByAgent.setSatisfied(true);
        Metric.LiveAgentSessionDeleted.setSatisfied(true);
        // These destroyed flags start true and are cleared only when the matching AV event reports
        // a live session, publisher or subscriber.
        Metric.AVSessionDestroyed.setSatisfied(true);
        Metric.AvPublisherDestroyed.setSatisfied(true);
        Metric.AVSubscriberDestroyed.setSatisfied(true);
        // With the network test disabled the step counts as done, otherwise the flag stays false
        // until the test passes or its error prompt is accepted.
        if (!mConfiguration.isNetworkTestEnabled()) {
            Metric.NetworkTestComplete.setSatisfied(true);
        }
        // Otherwise UserConfirmed waits for CONNECT_PROMPT to be accepted.
        if (mConfiguration.isFieldServicesEnabled()) {
            Metric.UserConfirmed.setSatisfied(true);
        }
        // True when every permission is already granted or the permission UI is off, else it waits
        // for OnboardingEvent.PermissionsGranted.
        Metric.PermissionsGranted.setSatisfied(mPermissions.isAllPermissionsGranted() || !mConfiguration.isPermissionUiEnabled());
        if (!mConfiguration.isOnboardingUiEnabled()) {
            Metric.OnboardingComplete.setSatisfied(true);
        }
        Metric.AVSessionReconnected.setSatisfied(true);
        evaluate();
    }

    @Override
    public void setup() {
        // Registration is what lets the onEvent handlers receive events, because EventBus finds
        // them by method name and parameter type.
        mBus.register(this);
    }

    @Override
    public void teardown() {
        // Stops the watcher first, then unregisters, so no further bus events reach this object.
        mMetricWatcher.stop();
        mBus.unregister(this);
    }

    public void onEvent(SosHoldStateEvent sosHoldStateEvent) {
        SosHoldState sessionHoldState = sosHoldStateEvent.getHoldState();
        // HoldBoth clears both pause metrics, HoldAgent clears only NotForcePausedByAgent,
        // HoldUser only NotForcePausedByUser, and any other hold state sets both true.
        Metric.NotForcePausedByAgent.setSatisfied(sessionHoldState != SosHoldState.HoldAgent && sessionHoldState != SosHoldState.HoldBoth);
        Metric.NotForcePausedByUser.setSatisfied(sessionHoldState != SosHoldState.HoldUser && sessionHoldState != SosHoldState.HoldBoth);
        evaluate();
    }

    public void onEvent(AVSessionEvent sessionOpenedEvent) {
        Metric.AVSessionConnected.setSatisfied(sessionOpenedEvent.isSessionConnected());
        Metric.AVSessionDestroyed.setSatisfied(!sessionOpenedEvent.isSessionConnected());
        //Force the session to end if the session is disconnected!
        if (!sessionOpenedEvent.isSessionConnected()) {
            Metric.SessionEnding.setSatisfied(true);
        }
        evaluate();
    }

    public void onEvent(AVReconnectionEvent reconnectionEvent) {
        Metric.AVSessionReconnected.setSatisfied(reconnectionEvent.isSessionReconnected());
        evaluate();
    }

    public void onEvent(AVConnectionEvent connectionEstablishedEvent) {
        // A lost connection always clears AVSubscriberConnected, while a live one sets it here
        // only when the agent does not publish, otherwise leaving it for AVSubscriberEvent.
        if (!connectionEstablishedEvent.isConnected()) {
            Metric.AVSubscriberConnected.setSatisfied(false);
        } else if (!mConfiguration.isAgentPublish()) {
            // if the agent is not publishing, treat the subscriber as connected right away.
            Metric.AVSubscriberConnected.setSatisfied(true);
        }
        Metric.AVConnectionCreated.setSatisfied(connectionEstablishedEvent.isConnected());
        evaluate();
    }

    public void onEvent(AVSubscriberEvent subscriberEvent) {
        Metric.AVSubscriberConnected.setSatisfied(subscriberEvent.isConnected());
        Metric.AVSubscriberDestroyed.setSatisfied(!subscriberEvent.isConnected());
        evaluate();
    }

    public void onEvent(AVConnectionEvent.TimedOut timedOut) {
        // A connection timeout ends the session without touching any AV metric.
        Metric.SessionEnding.setSatisfied(true);
        evaluate();
    }

    public void onEvent(AVPublisherEvent publisherEvent) {
        Metric.AvPublisherConnected.setSatisfied(publisherEvent.isPublisherActive());
        Metric.AvPublisherDestroyed.setSatisfied(!publisherEvent.isPublisherActive());
        evaluate();
    }

    public void onEvent(BackgroundEvent backgroundEvent) {
        Metric.InForeground.setSatisfied(!backgroundEvent.isInBackground());
        evaluate();
    }

    public void onEvent(FieldMaskingEvent fieldMaskingEvent) {
        Metric.NoExposedMaskedFields.setSatisfied(!fieldMaskingEvent.isExposed());
        evaluate();
    }

    public void onEvent(ServiceEvent.Ending serviceEnd) {
        Metric.SessionEnding.setSatisfied(true);
        evaluate();
    }

    public void onEvent(PhoneEvent phoneEvent) {
        Metric.NoActivePhoneCall.setSatisfied(!phoneEvent.isOnCall());
        evaluate();
    }

    public void onEvent(DialogEvent.SelectionMade selectedButton) {
        SosDialogPresenter.Type dialogType = selectedButton.getType();
        boolean selected = selectedButton.isPositive();
        // When the choice ends the session no other metric is updated.
        if (dialogSelectionEndsSession(dialogType, selected)) {
            Metric.SessionEnding.setSatisfied(true);
            evaluate();
            return;
        }

        // Past the check above, CONNECT_PROMPT and NETWORK_TEST_ERROR_PROMPT can only have been
        // accepted, so both metrics become true, and other dialog types change nothing and skip
        // evaluate.
        switch (dialogType) {
            case CONNECT_PROMPT:
                Metric.UserConfirmed.setSatisfied(selected);
                evaluate();
                break;
            case NETWORK_TEST_ERROR_PROMPT:
                Metric.NetworkTestComplete.setSatisfied(true);
                evaluate();
                break;
        }
    }

    public void onEvent(NetworkCheckEvent.Complete event) {
        // Passed marks the test complete, a failure without error ends the session, and an error
        // result changes no metric, leaving NetworkTestComplete for the NETWORK_TEST_ERROR_PROMPT
        // handler.
        if (event.isPassed()) {
            Metric.NetworkTestComplete.setSatisfied(true);
        } else if (!event.isError()) {
            // A failed test that is not an error ends the session.
            Metric.SessionEnding.setSatisfied(true);
        }
        evaluate();
    }

    public void onEvent(OnboardingEvent.PermissionsGranted permissionsGranted) {
        Metric.PermissionsGranted.setSatisfied(true);
        evaluate();
    }

    public void onEvent(ApiEvent.ScreenSharingToggled screenSharingToggled) {
        Metric.ScreenSharingEnabled.setSatisfied(screenSharingToggled.isScreenSharingEnabled());
        evaluate();
    }


    public void onEvent(OnboardingEvent.Complete onboardingComplete) {
        Metric.OnboardingComplete.setSatisfied(true);
        evaluate();
    }


    public void onEvent(OnboardingEvent.Cancelled onboardingCancelled) {
        // Means onboarding was cancelled and the user wants to end the session.
        Metric.SessionEnding.setSatisfied(true);
        evaluate();
    }

    public void onEvent(FatalSessionErrorEvent fatalSessionErrorEvent) {
        // Events typed as FatalSessionErrorEvent end the session here.
        Metric.SessionEnding.setSatisfied(true);
        evaluate();
    }

}
