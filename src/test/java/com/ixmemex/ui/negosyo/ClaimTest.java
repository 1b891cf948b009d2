/*
 * Walks one padala claim end to end from the agent's dashboard under Robolectric. Details that
 * match no remittance are refused with an error dialog. A matching reference leads through the
 * registered-customer dialog to the code screen, which is filled with the code the backend last
 * sent the customer. Robolectric does not hand the finished code screen's result back by itself,
 * so the test passes it to the claim screen, which then shows the payout notice. The notice's OK
 * opens a fresh claim screen and ends this one.
 */
package com.ixmemex.ui.negosyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.NegosyoDashboardActivity;
import com.ixmemex.ui.negosyo.view.activity.impl.ClaimActivity;
import com.ixmemex.ui.negosyo.view.activity.impl.NegosyoOTPActivity;
import com.ixmemex.ui.negosyo.view.fragment.impl.ClaimDetailsFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoOTPPadalaFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Claim a padala, from the dashboard's Claim: details, the customer's code, the paid-out notice. */
@RunWith(RobolectricTestRunner.class)
public class ClaimTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Fills the phone, last name and reference, then taps verify. It does not wait, so each caller
     * awaits the dialog that the backend's answer brings.
     */
    private static void enter(ClaimActivity claim, String phone, String lastName, String reference) {
        ((EditText) claim.findViewById(R.id.edit_text_claim_phone)).setText(phone);
        ((EditText) claim.findViewById(R.id.edit_text_claim_last_name)).setText(lastName);
        ((EditText) claim.findViewById(R.id.edit_text_claim_reference)).setText(reference);
        claim.findViewById(R.id.button_claim_verify).performClick();
    }

    @Test
    public void claimPadala() throws Exception {
        NegosyoDashboardActivity dashboard = NegosyoHost.logInAgent(backend);
        dashboard.findViewById(R.id.button_negosyo_claim).performClick();
        AppHost.idle();
        ClaimActivity claim = (ClaimActivity) AppHost.next(dashboard);
        // The form's fields belong to the details fragment, so nothing is typed until that
        // fragment is shown.
        AppHost.await(() -> AppHost.shown(claim, ClaimDetailsFragment.class) != null);

        // Details of no remittance are refused.
        enter(claim, PadalaHost.CUSTOMER, "Reyes", "PD-000000");
        AppHost.await(() -> AppHost.shownError(claim) != null);
        assertEquals("There is no padala to claim for these details.", AppHost.shownError(claim));
        AppHost.shownDialog(claim, "error_dialog").dismiss();

        enter(claim, PadalaHost.CUSTOMER, "Reyes", "PD-777001");
        AppHost.await(() -> AppHost.shownDialog(claim, "customer_registered_dialog") != null);
        AlertDialog registered = (AlertDialog) AppHost.shownDialog(claim, "customer_registered_dialog").getDialog();
        // PadalaHost.tap gives the intent that the dialog's OK started. The code screen is then
        // built from it with AppHost.start.
        Intent code = PadalaHost.tap(claim, registered, DialogInterface.BUTTON_POSITIVE);
        assertEquals("CLAIM", code.getStringExtra("source"));
        Activity otp = AppHost.start(code);
        NegosyoOTPPadalaFragment form = AppHost.shown((NegosyoOTPActivity) otp, NegosyoOTPPadalaFragment.class);
        // The digits are the code the backend last issued to the customer's number, so the claim
        // goes through with a real code.
        form.fillDigits(backend.lastOtp(PadalaHost.CUSTOMER));
        otp.findViewById(R.id.btn_otp_continue).performClick();
        // The code screen finishing means the backend took the code. The balance of 5750.00 is the
        // 5,000.00 the dashboard shows at login plus the 750.00 paid out.
        AppHost.await(otp::isFinishing);
        // The code opened the claim: the agent pays the cash out and the wallet gets the amount.
        assertEquals("5750.00", backend.backend.balanceOf(NegosyoHost.AGENT));

        shadowOf(claim).receiveResult(shadowOf(claim).getNextStartedActivityForResult().intent,
                shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        AppHost.await(() -> AppHost.shownDialog(claim, "success_dialog_from_otp") != null);
        AlertDialog done = (AlertDialog) AppHost.shownDialog(claim, "success_dialog_from_otp").getDialog();
        assertEquals("Pay out PHP 750.00 to Ana Reyes. Reference: PD-777001",
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        Intent next = PadalaHost.tap(claim, done, DialogInterface.BUTTON_POSITIVE);
        assertEquals(ClaimActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(claim.isFinishing());
    }
}
