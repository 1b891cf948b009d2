package com.salesforce.android.sos.logging.event;

import androidx.annotation.StringDef;

import com.salesforce.android.sos.logging.liveagent.LADateFormatter;

import com.google.gson.annotations.SerializedName;
import e.l.a.a.a.c.a;
import e.l.a.a.a.c.e.b;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

/**
 * Events used to track time between actions and events throughout the session.
 *
 */
@a(groupId = "timerEvents")
public class TimerEvent extends b {

    /**
     * Measures the amount of time the user spent on the request screen.
     */
    public static final String REQUEST_TO_QUEUE = "userrequest-to-inqueue";

    /**
     * Measures the amount of time the user spent on the queue screen.
     */
    public static final String QUEUE_TO_ACCEPT = "inqueue-to-agentaccept";

    /**
     * Measures the amount of time between agent accept and the user seeing the agent initially.
     */
    public static final String ACCEPT_TO_CONNECT = "agentaccept-to-connected";

    /**
     * Time the user spent swapping cameras.
     */
    public static final String SWAP_CAMERA = "capture-swap-camera";

    /**
     * Measures the amount of time it took the user to send a camera frame after initially switching
     * from screen to camera.
     */
    public static final String SCREEN_TO_CAMERA = "capture-screen-to-camera";

    /**
     * Measures the amount of time it took the user to send a screen share frame after initially
     * switching from camera to screen.
     */
    public static final String CAMERA_TO_SCREEN = "capture-camera-to-screen";

    /**
     * Amount of time it took the network test to complete
     */
    public static final String NETWORK_TEST = "networkteststart-to-networktestend";


    @SerializedName("startedAt")
    public final String mStarted;

    @SerializedName("endedAt")
    public final String mEnded;

    @StringDef({REQUEST_TO_QUEUE, QUEUE_TO_ACCEPT, ACCEPT_TO_CONNECT, SWAP_CAMERA, SCREEN_TO_CAMERA, CAMERA_TO_SCREEN, NETWORK_TEST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Description {
    }

    @SerializedName("description")
    public final String mDescription;

    public TimerEvent(String organizationId, @Description String description, Date started, Date ended) {
        super("sos", organizationId);
        mDescription = description;
        mStarted = LADateFormatter.formatDate(started);
        mEnded = LADateFormatter.formatDate(ended);
    }

    public String getDescription() {
        return mDescription;
    }

    public String getEndedAt() {
        return mEnded;
    }

    public String getStartedAt() {
        return mStarted;
    }

}
