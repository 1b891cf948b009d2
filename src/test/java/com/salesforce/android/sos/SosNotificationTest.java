/*
 * Tests the call's notification through the shadow `NotificationManager`, reading whatever is
 * posted under the SDK's notification id. `text()` pulls the notification's text so that waits can
 * follow it through the waiting, active and paused states. The test then fires the notification's
 * content intent, checks the screen it opens and the unchanged call state, ends the call, and
 * expects the notification to be gone. A second test starts the click screen with a foreign action
 * and expects it to throw.
 */
package com.salesforce.android.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosState;
import com.salesforce.android.sos.api.SosToast;
import com.salesforce.android.sos.service.ServiceNotificationManager;
import com.salesforce.android.sos.ui.SosNotificationClick;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The call's foreground notification: its text follows the call, and tapping it brings the call back. */
@RunWith(RobolectricTestRunner.class)
public class SosNotificationTest {

    @Rule
    public final SosHost sos = new SosHost();

    /**
     * The application's notification manager. `shadowOf` on it exposes the notifications that were
     * posted.
     */
    private final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void theNotificationFollowsTheCallAndTappingItResumes() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Two-way video with field services, and no onboarding, so the call goes straight on to
        // wait for an agent.
        sos.start(app, SosConfiguration.builder().twoWayVideo(true).fieldServices(true).onboardingUi(false)
                .disableToasts(SosToast.SET_ALL).loggingEnabled(false).build());
        // Checked before `connect()`, while no agent has joined yet.
        SosHost.await(() -> app.getString(R.string.sos_waiting_for_agent).equals(text()));
        sos.connect();
        SosHost.await(() -> app.getString(R.string.sos_session_is_active).equals(text()));
        // Pauses through the API rather than through any UI control.
        Sos.setSessionPaused(true);
        SosHost.await(() -> app.getString(R.string.sos_session_is_paused).equals(text()));

        // The tap: the system sends the notification's intent, which starts the SDK's click screen.
        PendingIntent tap = notification().contentIntent;
        // Requires the tap's pending intent to be created immutable.
        assertTrue(shadowOf(tap).isImmutable());
        // Sending the intent starts the click screen, which `SosHost.started` then returns.
        tap.send();
        SosNotificationClick click = SosHost.started(SosNotificationClick.class).get();
        assertEquals(SosNotificationClick.ACTION_RESUME_SESSION, click.getIntent().getAction());
        // The click screen finishes straight away. The session stays Paused, so the tap does not
        // unpause it.
        assertTrue(click.isFinishing());
        assertEquals(SosState.Paused, Sos.getState());

        // The call's end takes the notification away.
        Sos.endSession(false);
        SosHost.await(() -> !sos.ended.isEmpty());
        // After the call ends, nothing is posted under the notification id.
        assertNull(notification());
    }

    /**
     * The activity is created from an explicit intent whose action is "open". `create()` runs its
     * setup, which is expected to throw.
     */
    @Test(expected = SosNotificationClick.InvalidFlagException.class)
    public void theClickScreenRefusesAnyOtherAction() {
        Robolectric.buildActivity(SosNotificationClick.class,
                new Intent("open").setClass(RuntimeEnvironment.getApplication(), SosNotificationClick.class)).create();
    }

    private Notification notification() {
        // Null when nothing is posted under the SDK's id.
        return shadowOf(notifications).getNotification(ServiceNotificationManager.NOTIFICATION_ID);
    }

    private String text() {
        Notification notification = notification();
        // Returns null when there is no notification. A notification with no text yields the
        // string "null", which matches none of the expected texts.
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
