/*
 * Translates internal lifecycle transitions into the coarser public SosState and announces each
 * change on the event bus. setup must run after mBus is injected, so that the bus can deliver
 * LifecycleEvent.NewState and AVConnectionEvent.Reconnected to the onEvent methods. Both handlers
 * go through changeState, which updates mState and posts an SosStateEvent with the new and
 * previous values. mHasAgentJoined carries over from one lifecycle event to the next and decides
 * between reporting reconnecting and waiting for an agent.
 */
package com.salesforce.android.sos.state;

import com.salesforce.android.sos.api.SosState;
import com.salesforce.android.sos.av.AVConnectionEvent;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;

import de.greenrobot.event.EventBus;

public class PublicStateTracker implements Component {

    public EventBus mBus;
    /**
     * Starts as Idle, so a first lifecycle event that maps to Idle posts nothing.
     */
    public SosState mState = SosState.Idle;
    public boolean mHasAgentJoined;

    public SosState getState() {
        return mState;
    }

    @Override
    public void setup() {
        mBus.register(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    /**
     * mState is updated before posting, so a subscriber that calls getState during delivery
     * already reads the new value; an unchanged state posts nothing.
     */
    private void changeState(SosState newState) {
        if (newState == mState) {
            return; // If there isn't a state change, we wont send an event either.
        }
        final SosState oldState = mState;
        mState = newState;
        mBus.post(new SosStateEvent(mState, oldState));
    }

    public void onEvent(LifecycleEvent.NewState newState) {
        LifecycleState state = newState.getState();
        LifecycleState oldState = newState.getOldState();
        SosState stateToChangeTo;

        // Remember whether an agent has ever joined, so later connection
        // phases are reported as reconnecting instead of waiting for an agent.
        mHasAgentJoined = mHasAgentJoined || state.isAtLeast(LifecycleState.JOINING);

        switch(state) {
            case INITIALIZING:
                stateToChangeTo = SosState.Initializing;
                break;
            case NETWORK_TEST:
                stateToChangeTo = SosState.WaitingForAgent;
                break;
            case LONG_POLLING:
            case AV_CONNECTION:
            case WAITING:
                // Example: NETWORK_TEST then WAITING both give WaitingForAgent, so only the first
                // one posts; once a JOINING has set the flag, WAITING yields Reconnecting.
                stateToChangeTo = mHasAgentJoined ? SosState.Reconnecting : SosState.WaitingForAgent;
                break;
            case HOLD:
                stateToChangeTo = SosState.Paused;
                break;
            case JOINING:
                // A JOINING whose previous state satisfies isAfter(JOINING) is reported as
                // PendingDisconnect; otherwise it is AgentJoining.
                stateToChangeTo = oldState.isAfter(LifecycleState.JOINING) ? SosState.PendingDisconnect : SosState.AgentJoining;
                break;
            case PAUSED:
            case CONNECTED:
                stateToChangeTo = SosState.Connected;
                break;
            case CLEANUP:
            case AV_CLEANUP:
            case ENDED:
                stateToChangeTo = SosState.Disconnected;
                break;
            default:
                stateToChangeTo = SosState.Idle;
        }
        changeState(stateToChangeTo);
    }

    /**
     * Forces Reconnecting whatever the lifecycle state is; the next lifecycle event maps the state
     * again.
     */
    public void onEvent(AVConnectionEvent.Reconnected event) {
        changeState(SosState.Reconnecting);
    }
}
