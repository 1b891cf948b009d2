package com.salesforce.android.sos.service;

import com.salesforce.android.sos.util.Coordinate;
import com.salesforce.android.sos.util.Size;

/**
 * Gives information on the current state of the agent, and how the agent is rendered on the screen.
 */
public interface AgentDimensions {

    /**
     * Position of the agent's container on the screen.
     */
    Coordinate getAgentContainerPosition();

    Size getAgentContainerSize();
}
