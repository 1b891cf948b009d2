/*
 * Tests the steps before a call reaches the agent queue: a permissions dialog for microphone and
 * camera, then, if the configuration allows it, a three-page onboarding carousel. Before each
 * test, both permissions are denied so the permissions dialog appears. The helpers click a
 * permission's row and answer the system prompt through `AppHost.answerPermissions`. Each test
 * drives finished dialogs through their remaining lifecycle before looking for the next screen.
 * The outcome is read from the states and end reasons that `SosHost` collects.
 */
package com.salesforce.android.sos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixmemex.AppHost;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosState;
import com.salesforce.android.sos.api.SosToast;
import com.salesforce.android.sos.onboarding.SosOnboardingDialog;
import com.salesforce.android.sos.onboarding.SosPermissionsDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Before a call starts: the SDK's permissions dialog, then its onboarding carousel. */
@RunWith(RobolectricTestRunner.class)
public class SosOnboardingTest {

    @Rule
    public final SosHost sos = new SosHost();

    @Before
    public void noPermissionsYet() {
        // Denied before every test, so each call must ask for them. The cancel test grants them
        // again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
    }

    /** The app's call, with or without the SDK's onboarding. */
    private void call(boolean onboarding) {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // `onboardingUi` decides whether the carousel follows the permissions dialog.
        sos.start(app, SosConfiguration.builder().twoWayVideo(true).fieldServices(true).onboardingUi(onboarding)
                .disableToasts(SosToast.SET_ALL).loggingEnabled(false).build());
    }

    @Test
    public void theCallAsksForItsPermissionsThenOnboardsTheUserBeforeItStarts() throws Exception {
        call(true);
        // `started` returns the controller of the dialog the SDK launched, so the test can later
        // finish its lifecycle.
        ActivityController<SosPermissionsDialog> permissions = SosHost.started(SosPermissionsDialog.class);
        SosPermissionsDialog dialog = permissions.get();
        TextView microphone = dialog.findViewById(R.id.sos_permissions_microphone);
        TextView camera = dialog.findViewById(R.id.sos_permissions_camera);
        assertEquals(dialog.getString(R.string.sos_permissions_microphone_label), microphone.getText().toString());
        // The camera row must be shown for a call configured with two-way video.
        assertEquals(View.VISIBLE, camera.getVisibility());

        // After only the microphone is allowed, the row is selected but the dialog stays open.
        allow(dialog, microphone, Manifest.permission.RECORD_AUDIO);
        assertTrue(microphone.isSelected());
        assertFalse(dialog.isFinishing());
        // The dialog finishes only once the camera is allowed as well.
        allow(dialog, camera, Manifest.permission.CAMERA);
        assertTrue(dialog.isFinishing());
        // Runs the finished dialog's pause, stop and destroy before the carousel is looked up.
        permissions.pause().stop().destroy();

        ActivityController<SosOnboardingDialog> onboarding = SosHost.started(SosOnboardingDialog.class);
        SosOnboardingDialog carousel = onboarding.get();
        // The carousel pager must hold exactly 3 pages.
        assertEquals(3, ((ViewPager) carousel.findViewById(R.id.sos_onboarding_carousel)).getAdapter().getCount());
        carousel.findViewById(R.id.sos_onboarding_accept_button).performClick();
        assertTrue(carousel.isFinishing());
        onboarding.pause().stop().destroy();

        // The call reaches WaitingForAgent only after both screens have been passed.
        SosHost.await(() -> sos.states.contains(SosState.WaitingForAgent));
    }

    @Test
    public void aPermissionRefusedForGoodShowsWhyAndEndsTheCall() throws Exception {
        // Without onboarding, the call's end can come only from the permissions dialog.
        call(false);
        SosPermissionsDialog dialog = SosHost.started(SosPermissionsDialog.class).get();
        TextView microphone = dialog.findViewById(R.id.sos_permissions_microphone);
        // Refused once, the dialog notes it; refused again with no rationale to show, it is refused for good.
        refuse(dialog, microphone);
        // A single refusal must not raise an alert.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        refuse(dialog, microphone);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The second refusal raises an alert whose message is the denied-permission text.
        assertEquals(dialog.getString(R.string.sos_permissions_denied_message),
                shadowOf(alert).getMessage().toString());

        // Accepting the alert ends the call locally.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SosHost.await(() -> !sos.ended.isEmpty());
        assertEquals(SosEndReason.Local, sos.ended.get(0));
        // The call never entered the agent queue.
        assertFalse(sos.states.contains(SosState.WaitingForAgent));
    }

    @Test
    public void cancellingTheOnboardingEndsTheCall() throws Exception {
        // With both permissions granted, the test expects the carousel without any permissions
        // dialog first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        call(true);
        ActivityController<SosOnboardingDialog> onboarding = SosHost.started(SosOnboardingDialog.class);
        // Cancelling the carousel replaces the accept path of the first test.
        onboarding.get().findViewById(R.id.sos_onboarding_cancel_button).performClick();
        onboarding.pause().stop().destroy();
        SosHost.await(() -> !sos.ended.isEmpty());
        assertFalse(sos.states.contains(SosState.WaitingForAgent));
    }

    /** The user taps the permission's button and allows it in the system's prompt. */
    private static void allow(SosPermissionsDialog dialog, TextView button, String permission) {
        ShadowActivity.PermissionsRequest request = tap(dialog, button);
        // The tap must request this row's own permission first.
        assertEquals(permission, request.requestedPermissions[0]);
        AppHost.answerPermissions(dialog, true);
    }

    /** The user taps the permission's button and refuses it in the system's prompt. */
    private static void refuse(SosPermissionsDialog dialog, TextView button) {
        tap(dialog, button);
        AppHost.answerPermissions(dialog, false);
    }

    /**
     * Returns the latest request recorded for the dialog. If the click requested nothing, this is
     * null, and `allow` then fails when it reads it.
     */
    private static ShadowActivity.PermissionsRequest tap(SosPermissionsDialog dialog, TextView button) {
        button.performClick();
        return shadowOf(dialog).getLastRequestedPermission();
    }
}
