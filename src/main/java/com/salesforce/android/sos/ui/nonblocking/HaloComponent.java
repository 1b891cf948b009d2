/*
 * Declares inject, which fills an AgentController's members and returns it.
 */
package com.salesforce.android.sos.ui.nonblocking;

public interface HaloComponent {

    AgentController inject(AgentController agentController);
}
