/*
 * Keeps one notification, id 505, in step with the session state posted on the EventBus. setup
 * creates the notification channel and then registers for events. Each SosStateEvent rebuilds the
 * notification with the text for its state. A Disconnected state, an UncaughtExceptionEvent or
 * teardown cancels it. The service, bus and helper fields are set by
 * ServiceNotificationManager_MembersInjector and must be in place before setup runs.
 */
package com.salesforce.android.sos.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.SosState;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.state.SosStateEvent;
import com.salesforce.android.sos.ui.SosNotificationClick;

import shared.support.android.service.common.ui.util.system.notification.NotificationChannelImpl;
import shared.support.android.service.common.ui.util.system.notification.NotificationChannelInfo;
import shared.support.android.service.common.ui.util.system.notification.NotificationHelper;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * Responsible for keeping the service notification up to date with the
 * current state of the application.
 */
public class ServiceNotificationManager implements Component {
    /**
     * The same id is used to show and to cancel, so each update replaces the one notification
     * instead of adding another.
     */
    public static final int NOTIFICATION_ID = 505;
    /**
     * Maps each of the nine SosState values below to its content text, and Idle and Disconnected
     * share the default subtext. A state missing here makes createNotification fail when the null
     * lookup is unboxed.
     */
    public static final HashMap<SosState, Integer> SOS_STATE_STRING_MAP = new HashMap<>();

    static {
        SOS_STATE_STRING_MAP.put(SosState.Idle, R.string.sos_default_notification_subtext);
        SOS_STATE_STRING_MAP.put(SosState.Initializing, R.string.sos_initializing_session);
        SOS_STATE_STRING_MAP.put(SosState.WaitingForAgent, R.string.sos_waiting_for_agent);
        SOS_STATE_STRING_MAP.put(SosState.AgentJoining, R.string.sos_agent_joining);
        SOS_STATE_STRING_MAP.put(SosState.Paused, R.string.sos_session_is_paused);
        SOS_STATE_STRING_MAP.put(SosState.Connected, R.string.sos_session_is_active);
        SOS_STATE_STRING_MAP.put(SosState.PendingDisconnect, R.string.sos_waiting_for_reconnect);
        SOS_STATE_STRING_MAP.put(SosState.Reconnecting, R.string.sos_reconnecting);
        SOS_STATE_STRING_MAP.put(SosState.Disconnected, R.string.sos_default_notification_subtext);
    }

    /**
     * Used as the Context for strings, intents and the notification builder; it and the next two
     * fields are filled by the members injector.
     */
    public SosService mSosService;
    public EventBus mBus;
    public NotificationHelper mNotificationManager;

    /**
     * Null until setup runs; createNotification handles the null case.
     */
    public NotificationChannelInfo mNotificationChannel;

    /**
     * Builds the tap action that opens SosNotificationClick with action "resume".
     * FLAG_UPDATE_CURRENT makes a matching existing pending intent take the new intent's extras.
     */
    private PendingIntent getResumeSessionPendingIntent(int requestId) {
        Intent resumeIntent = new Intent(mSosService, SosNotificationClick.class);
        resumeIntent.setAction("resume");
        // Android 12 and later refuse, for an app targeting them, a pending intent without a mutability flag
        return PendingIntent.getActivity(mSosService, requestId, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void hideNotification() {
        mNotificationManager.cancelNotification(NOTIFICATION_ID);
    }

    private void updateNotificationStatus(SosState state) {
        mNotificationManager.showNotification(NOTIFICATION_ID, createNotification(state));
    }

    /**
     * Builds the notification without posting it; updateNotificationStatus posts it under
     * NOTIFICATION_ID.
     */
    public Notification createNotification(SosState state) {
        // A new request code for each build. The cast keeps only the low 32 bits of the
        // millisecond clock before 1 is added, so the code can be negative; for example, low bits
        // equal to 1000 give request code 1001.
        PendingIntent pendingIntent = getResumeSessionPendingIntent((int) System.currentTimeMillis() + 1);
        // Uses this manager's own channel once setup has created it; before that the id starts as
        // null.
        String channelID = mNotificationChannel != null ? mNotificationChannel.getId() : null;
        // Without a channel of our own, use the system default channel on Android O and later
        if (channelID == null && Build.VERSION.SDK_INT >= 26) {
            channelID = "miscellaneous";
        }
        // Below SDK 26 a null channel id is passed through unchanged.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mSosService, channelID);
        builder.setSmallIcon(R.drawable.sos_ic_stat_white_large);
        builder.setContentTitle(mSosService.getString(R.string.sos_title));
        // state must be a key of SOS_STATE_STRING_MAP. A missing key yields null, and unboxing it
        // to an int resource id throws NullPointerException.
        builder.setContentText(mSosService.getString(SOS_STATE_STRING_MAP.get(state)));
        // -2 is NotificationCompat.PRIORITY_MIN, the lowest per-notification priority.
        builder.setPriority(-2);
        builder.setContentIntent(pendingIntent);
        return builder.build();
    }

    /**
     * An uncaught error only removes the notification; the manager stays registered on the bus
     * until teardown.
     */
    public void onEvent(UncaughtExceptionEvent event) {
        hideNotification();
    }

    @Override
    public void setup() {
        // The channel's id and display name are read from string resources.
        String id = mSosService.getString(R.string.sos_service_notification_channel_id);
        String name = mSosService.getString(R.string.sos_service_notification_channel_name);
        mNotificationChannel = new NotificationChannelImpl(id, name, 1);

        // Add our channel to the manager
        mNotificationManager.createChannel((NotificationChannelImpl) mNotificationChannel);
        // Registering last means every event handler already finds the channel created and
        // mNotificationChannel set.
        mBus.register(this);
    }

    @Override
    public void teardown() {
        // Unregistering before cancelling means no later state event can post the notification
        // again after it is hidden.
        mBus.unregister(this);
        hideNotification();
    }

    /**
     * Posts the notification for the new state first, then, only for Disconnected, cancels it
     * straight away; every other mapped state leaves it shown.
     */
    public void onEvent(SosStateEvent event) {
        updateNotificationStatus(event.getState());
        if (event.getState() == SosState.Disconnected) {
            hideNotification();
        }
    }
}
