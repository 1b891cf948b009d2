/*
 * Drives the drawer variant of the referral screen against a test backend. Each check logs in a
 * seeded account and opens DrawerReferralActivity with the extra that openFromProfile passes. The
 * acceptCode helper types a code, submits it and waits for the success dialog, then returns the
 * dialog so the test can tap its buttons. The test checks three things: the drawer's code step
 * hides the no-code link, Upgrade starts eKYC while the screen stays open, and Later starts home
 * in a cleared task and finishes the screen.
 */
package com.ixmemex.ui.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.referral.view.activity.impl.DrawerReferralActivity;
import com.ixmemex.ui.referral.view.fragment.impl.DrawerInviteCodeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.common.navigation.ActivityNavigator;

/** The referral screen opened from the profile (the drawer), against the backend. */
@RunWith(RobolectricTestRunner.class)
public class DrawerReferralTest {

    /**
     * Tag under which the success dialog is looked up through AppHost.shownDialog.
     */
    private static final String SUCCESS_DIALOG = "invite_code_success_dialog_fragment";
    /**
     * The mask is compared after an AND with the intent's flags, so it passes only when both flags
     * are set, whatever other flags the intent also carries.
     */
    private static final int NEW_HOME_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    /**
     * Rule that supplies the backend both logins and every code check in this class run against.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** The drawer's referral screen as ProfileActivity.navigateToReferral opens it. */
    private static DrawerReferralActivity openFromProfile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawerReferralActivity.class);
        // false selects the invite-code step; ReferralTest shows that true selects the
        // invite-friends step instead.
        intent.putExtra("is_invite_friends", false);
        return (DrawerReferralActivity) AppHost.start(intent);
    }

    private static DialogFragment acceptCode(DrawerReferralActivity referral, String code) throws Exception {
        ((EditText) referral.findViewById(R.id.editTextInviteCode)).setText(code);
        referral.findViewById(R.id.buttonSubmit).performClick();
        // The backend answers after the click returns, so the dialog is polled for; without the
        // wait the lookup below would return null.
        AppHost.await(() -> AppHost.shownDialog(referral, SUCCESS_DIALOG) != null);
        return AppHost.shownDialog(referral, SUCCESS_DIALOG);
    }

    @Test
    public void theDrawersCodeStepHasNoNoCodeLinkAndItsExitsUpgradeOrGoHome() throws Exception {
        AppHost.logInAs(backend, "09281234567", "Secret123");
        DrawerReferralActivity referral = openFromProfile();
        // The fragment is registered under its class name as tag, so this lookup finds the code
        // step.
        assertTrue(referral.getSupportFragmentManager()
                .findFragmentByTag(DrawerInviteCodeFragment.class.getName()) instanceof DrawerInviteCodeFragment);
        assertEquals("Enter invite code", String.valueOf(referral.getSupportActionBar().getTitle()));
        // In the sign-up variant this link can be tapped to open a confirmation; in the drawer
        // variant it is hidden.
        assertEquals(View.GONE, referral.findViewById(R.id.textViewDontHaveACode).getVisibility());

        // Upgrade opens Maria's upgrade (eKYC, her profile says "v2") over this screen, which stays.
        acceptCode(referral, "JUAN4567").requireView().findViewById(R.id.button_upgrade).performClick();
        assertEquals(ActivityNavigator.EKYC_ACTIVITY,
                shadowOf(referral).getNextStartedActivity().getComponent().getClassName());
        // Unlike the sign-up flow, which finishes its referral screen when Upgrade is tapped, the
        // drawer's screen stays open under eKYC.
        assertFalse(referral.isFinishing());

        // Later leaves for home afresh, as every exit of the drawer's flow does.
        AppHost.logInAs(backend, "09351234567", "Welcome12");
        DrawerReferralActivity pedro = openFromProfile();
        acceptCode(pedro, "MARIA4567").requireView().findViewById(R.id.text_view_upgrade_later).performClick();
        Intent home = shadowOf(pedro).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        // Example: if the intent carries NEW_TASK, CLEAR_TASK and one other flag, the AND drops
        // the extra flag and leaves exactly the mask, so the check passes.
        assertEquals(NEW_HOME_TASK, home.getFlags() & NEW_HOME_TASK);
        assertTrue(pedro.isFinishing());
    }
}
