/*
 * Defines the view surface that ContainerManager drives with agent name, video state, position,
 * context messages and lifecycle state.
 */
package com.salesforce.android.sos.container;

import android.graphics.Point;
import android.view.View;

import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.service.AgentDimensions;
import com.salesforce.android.sos.util.Size;

public interface Container extends AgentDimensions {
    void setAgentName(String agentName);
    void setAgentVideoEnabled(final boolean enabled);
    void setPosition(final Point point);
    void setTwoWayVideoEnabled(boolean enabled);
    void setRecordingEnabled(boolean enabled);
    void setContextMessage(String message);
    void setVideoView(View videoView);
    void setLifecycleStatus(LifecycleState status);
    /**
     * ContainerManager reads this size to centre the container on a scaled agent point.
     */
    Size getContainerSize();
    /**
     * ContainerManager calls start at INITIALIZING, show once at CONNECTED or PAUSED, and stop
     * once on a post-session state.
     */
    void show();
    void start();
    void stop();
    void hide();
}
