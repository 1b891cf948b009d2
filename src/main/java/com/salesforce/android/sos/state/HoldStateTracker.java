/*
 * Tracks who holds the session: the user, the agent, both or neither. It keeps two independent
 * flags and folds them into one SosHoldState. Pause toggles set the user flag, and agent-hold
 * metadata sets the agent flag. A change to either flag rebuilds the state and posts a
 * SosHoldStateEvent with the new and previous values.
 */
package com.salesforce.android.sos.state;

import com.salesforce.android.sos.api.ApiEvent;
import com.salesforce.android.sos.api.SosHoldState;
import com.salesforce.android.sos.client.ClientEvent;
import com.salesforce.android.sos.component.Component;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public class HoldStateTracker implements Component {

    @Inject public EventBus mBus;

    public SosHoldState mHoldState = SosHoldState.NoHold;

    @Override
    public void setup() {
        mBus.register(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    public SosHoldState getHoldState() {
        return mHoldState;
    }

    // Represent the state machine transitions.
    @SuppressWarnings("PMD.NPathComplexity")
    private void changeHoldState(boolean agentHold, boolean userHold) {
        // For example, from HoldAgent a pause toggle with paused true gives agent true and user
        // true. The state becomes HoldBoth, and the event carries HoldBoth and HoldAgent.
        SosHoldState previousState = mHoldState;
        if (agentHold && userHold) {
            mHoldState = SosHoldState.HoldBoth;
        } else if (agentHold) {
            mHoldState = SosHoldState.HoldAgent;
        } else if (userHold) {
            mHoldState = SosHoldState.HoldUser;
        } else {
            mHoldState = SosHoldState.NoHold;
        }
        mBus.post(new SosHoldStateEvent(mHoldState, previousState));
    }

    private boolean isUserHold() {
        return mHoldState == SosHoldState.HoldUser || mHoldState == SosHoldState.HoldBoth;
    }

    private boolean isAgentHold() {
        return mHoldState == SosHoldState.HoldAgent || mHoldState == SosHoldState.HoldBoth;
    }

    public void onEvent(ApiEvent.SessionPauseToggled event) {
        boolean isUserHold = event.isSessionPaused();
        if (isUserHold != isUserHold()) {
            changeHoldState(isAgentHold(), isUserHold);
        }
    }

    public void onEvent(ClientEvent.MetaChanged event) {
        // A null agentHold counts as no agent hold, the same as false.
        boolean isAgentHold = Boolean.TRUE.equals(event.getMeta().getAgentHold());
        if (isAgentHold != isAgentHold()) {
            changeHoldState(isAgentHold, isUserHold());
        }
    }
}
