/*
 * Starts SosAvailability polling against a local LiveAgentServer stub built with the same org and
 * deployment. It then checks what the first availability request carried and how the reported
 * status follows the server's agent count. The status becomes AVAILABLE after the first answer.
 * Advancing the main looper by POLL_INTERVAL brings on the next poll, which finds no agents
 * online. Polling is stopped before the server in tearDown, so no poll is left aimed at a stopped
 * server.
 */
package com.salesforce.android.sos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixmemex.AppHost;
import com.salesforce.android.sos.api.SosAvailability;
import com.salesforce.android.sos.availability.AvailabilityPoller;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubs.liveagent.LiveAgentServer;

/** Availability polling: the facade's pod, org and deployment reach the live-agent server as the poller sends them. */
@RunWith(RobolectricTestRunner.class)
public class SosAvailabilityTest {

    private static final String ORG = "00D000000000001";
    private static final String DEPLOYMENT = "572000000000001";

    private LiveAgentServer server;

    @Before
    public void setUp() throws Exception {
        // The stub is started here and answers as the pod that the test hands to startPolling.
        server = new LiveAgentServer(ORG, DEPLOYMENT).start();
    }

    @After
    public void tearDown() {
        SosAvailability.stopPolling();
        server.stop();
    }

    @Test
    public void pollingAsksThePodForTheDeploymentAndReportsItsAgents() throws Exception {
        SosAvailability.startPolling(RuntimeEnvironment.getApplication(), server.pod(), ORG, DEPLOYMENT);
        AppHost.await(() -> SosAvailability.getStatus() == SosAvailability.Status.AVAILABLE);

        // calls() returns the requests the stub received on that path; index 0 is the first poll,
        // whose body and API version are checked.
        List<LiveAgentServer.Call> calls = server.calls("SosClient/AgentAvailability");
        assertEquals(ORG, calls.get(0).body.get("organizationId").getAsString());
        assertEquals(DEPLOYMENT, calls.get(0).body.get("deploymentId").getAsString());
        assertEquals("37", calls.get(0).apiVersion);

        // With no agent signed in, the next poll (every 30 s) reports the deployment unavailable.
        server.setAgentsOnline(0);
        // Advancing by one interval only triggers the next poll; its answer is handled afterwards,
        // so the status change is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AvailabilityPoller.POLL_INTERVAL));
        AppHost.await(() -> SosAvailability.getStatus() == SosAvailability.Status.UNAVAILABLE);
    }
}
