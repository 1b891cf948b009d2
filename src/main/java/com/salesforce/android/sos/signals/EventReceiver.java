package com.salesforce.android.sos.signals;

import com.salesforce.android.sos.api.ApiEvent;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.av.AVConnectionEvent;
import com.salesforce.android.sos.av.AVSubscriberEvent;
import com.salesforce.android.sos.capturer.CaptureEvent;
import com.salesforce.android.sos.client.Meta;
import com.salesforce.android.sos.drawing.DrawingEvent;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.service.SosService;
import com.salesforce.android.sos.util.Coordinate;

/**
 * The goal of the EventReceiver is to watch for bus events that should be sent across the signal connection to the agent. Things like coordinate scaling should
 * happen in the event receiver
 */
public class EventReceiver {

    public SignalSender mSignalSender;

    public ScaleManager mScaleManager;

    public SosConfiguration mConfiguration;

    public SosService mService;

    public void onEvent(DrawingEvent.Clear event) {
        // Tell the agent to clear the drawing on there screenz
        mSignalSender.sendSignal(SignalType.DrawingCleared, "");
    }

    public void onEvent(ApiEvent.PositionChange event) {
        Coordinate coordinate = mScaleManager.scaleToAgent(event.getCoordinate());
        mSignalSender.sendSignal(SignalType.AgentVideoPosition, coordinate);
    }

    public void onEvent(CaptureEvent.ShareTypeChange event) {
        Coordinate coordinate = mService.getAgentDimensions().getAgentContainerPosition();
        mSignalSender.sendSignal(SignalType.AgentVideoPosition, coordinate);
    }

    public void onEvent(AVSubscriberEvent.Connected event) {
        // Tell the agent that we're subscribed to their stream
        String streamId = event.getSubscriber().getStream().getStreamId();
        mSignalSender.sendSignal(SignalType.SubscribedToAgent, new Meta.AgentSubscriptionInfo(streamId, streamId));

    }

    public void onEvent(AVConnectionEvent.Created event) {
        if (!mConfiguration.isAgentPublish()) {
            // Agent publishing is off, so report a placeholder subscription instead.
            mSignalSender.sendSignal(SignalType.SubscribedToAgent,
                new Meta.AgentSubscriptionInfo("agent-publish-bypass", "agent-publish-bypass"));
        }
    }
}
