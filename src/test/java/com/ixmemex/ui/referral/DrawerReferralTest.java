package com.ixmemex.ui.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;
import com.ixmemex.ui.referral.view.activity.impl.DrawerReferralActivity;
import com.ixmemex.ui.referral.view.fragment.impl.DrawerInviteCodeFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.common.navigation.ActivityNavigator;

/** The referral screen opened from the profile (the drawer), against the backend. */
@RunWith(RobolectricTestRunner.class)
public class DrawerReferralTest {

    private static final String SUCCESS_DIALOG = "invite_code_success_dialog_fragment";
    private static final int NEW_HOME_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** Runs what the last tap left queued: a debounced tap blocks every tap until then, in later tests too. */
    @After
    public void settle() {
        AppHost.idle();
    }

    /** Logs in through the landing, login and SMS-code screens, as a user does. */
    private void logIn(String mobile, String password) throws Exception {
        Activity landing = AppHost.launch();
        landing.findViewById(R.id.buttonLogin).performClick();
        LoginActivity login = (LoginActivity) AppHost.next(landing);
        ((EditText) login.findViewById(R.id.edit_text_mobile_number)).setText(mobile.substring(1));
        ((EditText) login.findViewById(R.id.edit_text_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
        AppHost.await(() -> backend.lastOtp(mobile) != null);
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your IxmeMex code is " + backend.lastOtp(mobile) + ".");
        sms.putExtras(extras);
        AppHost.await(() -> login.smsReceiver != null);
        login.smsReceiver.onReceive(login, sms);
        AppHost.await(login::isFinishing);
    }

    /** The drawer's referral screen as ProfileActivity.navigateToReferral opens it. */
    private static DrawerReferralActivity openFromProfile() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawerReferralActivity.class);
        intent.putExtra("is_invite_friends", false);
        return (DrawerReferralActivity) AppHost.start(intent);
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing() ? null : dialog;
    }

    private static DialogFragment acceptCode(DrawerReferralActivity referral, String code) throws Exception {
        ((EditText) referral.findViewById(R.id.editTextInviteCode)).setText(code);
        referral.findViewById(R.id.buttonSubmit).performClick();
        AppHost.await(() -> dialog(referral, SUCCESS_DIALOG) != null);
        return dialog(referral, SUCCESS_DIALOG);
    }

    @Test
    public void theDrawersCodeStepHasNoNoCodeLinkAndItsExitsUpgradeOrGoHome() throws Exception {
        logIn("09281234567", "Secret123");
        DrawerReferralActivity referral = openFromProfile();
        assertTrue(referral.getSupportFragmentManager()
                .findFragmentByTag(DrawerInviteCodeFragment.class.getName()) instanceof DrawerInviteCodeFragment);
        assertEquals("Enter invite code", String.valueOf(referral.getSupportActionBar().getTitle()));
        assertEquals(View.GONE, referral.findViewById(R.id.textViewDontHaveACode).getVisibility());

        // Upgrade opens Maria's upgrade (eKYC, her profile says "v2") over this screen, which stays.
        acceptCode(referral, "JUAN4567").requireView().findViewById(R.id.button_upgrade).performClick();
        assertEquals(ActivityNavigator.EKYC_ACTIVITY,
                shadowOf(referral).getNextStartedActivity().getComponent().getClassName());
        assertFalse(referral.isFinishing());

        // Later leaves for home afresh, as every exit of the drawer's flow does.
        logIn("09351234567", "Welcome12");
        DrawerReferralActivity pedro = openFromProfile();
        acceptCode(pedro, "MARIA4567").requireView().findViewById(R.id.text_view_upgrade_later).performClick();
        Intent home = shadowOf(pedro).getNextStartedActivity();
        assertEquals(ActivityNavigator.HOME_ACTIVITY, home.getComponent().getClassName());
        assertEquals(NEW_HOME_TASK, home.getFlags() & NEW_HOME_TASK);
        assertTrue(pedro.isFinishing());
    }
}
