/*
 * Covers padala end to end from an agent's dashboard. The sending test verifies the registered
 * customer's code on the OTP screen and hands that screen's result back to padala by hand. It then
 * fills the recipient form, checks the amount limit and the account-number grouping, confirms,
 * sends, and reads balances from both the backend and the receipt. The second test shows that the
 * unregistered-sender dialog leads either to registration, carrying the sender's verification, or
 * to the OTP screen marked with its padala source.
 */
package com.ixmemex.ui.negosyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.negosyo.view.activity.impl.NegosyoOTPActivity;
import com.ixmemex.ui.negosyo.view.activity.impl.PadalaActivity;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoOTPPadalaFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.PadalaConfirmationFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.PadalaRecipientDetailFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.common.navigation.ActivityNavigator;

/** Padala, from the agent's dashboard: sender, customer's code, recipient, confirmation, receipt. */
@RunWith(RobolectricTestRunner.class)
public class PadalaTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * setText still fires the field's text watchers, so validation and formatting run as they
     * would on typing.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void sendPadala() throws Exception {
        PadalaActivity padala = PadalaHost.openPadala(backend);
        Activity otp = PadalaHost.openOtp(padala);
        NegosyoOTPPadalaFragment form = AppHost.shown((NegosyoOTPActivity) otp, NegosyoOTPPadalaFragment.class);
        // Types the code the backend last issued to the customer, so verification succeeds.
        form.fillDigits(backend.lastOtp(PadalaHost.CUSTOMER));
        otp.findViewById(R.id.btn_otp_continue).performClick();
        AppHost.await(otp::isFinishing);
        // Robolectric does not deliver the OTP screen's result on its own, so the request padala
        // started for a result is paired here with the result the OTP screen set; without this the
        // recipient step never appears.
        shadowOf(padala).receiveResult(shadowOf(padala).getNextStartedActivityForResult().intent,
                shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        AppHost.await(() -> AppHost.shown(padala, PadalaRecipientDetailFragment.class) != null);

        type(padala, R.id.fragment_padala_recipient_detail_editText_customer_mobile_number, "09281234567");
        type(padala, R.id.fragment_padala_recipient_detail_editText_customer_last_name, "Santos");
        type(padala, R.id.fragment_padala_recipient_detail_editText_customer_first_name, "Maria");
        // Over the most one padala sends, the amount shows its error.
        type(padala, R.id.fragment_padala_recipient_detail_editText_amount, "20000");
        TextInputLayout amount = padala.findViewById(R.id.fragment_padala_recipient_detail_textInputLayout_amount);
        // 20000 is above the 10,000.00 upper bound, so the amount layout shows the range error;
        // typing 1000 then clears it.
        assertEquals("A padala sends 1.00 to 10,000.00.", String.valueOf(amount.getError()));
        type(padala, R.id.fragment_padala_recipient_detail_editText_amount, "1000");
        assertEquals(null, amount.getError());
        type(padala, R.id.fragment_padala_recipient_detail_editText_receiving_agent_account_number, "1234567890123456");
        // The sixteen digits are regrouped into four blocks of four, separated by spaces, as they
        // are typed.
        assertEquals("1234 5678 9012 3456", ((EditText) padala.findViewById(
                R.id.fragment_padala_recipient_detail_editText_receiving_agent_account_number)).getText().toString());
        padala.findViewById(R.id.fragment_padala_recipient_detail_button_next).performClick();
        AppHost.await(() -> AppHost.shown(padala, PadalaConfirmationFragment.class) != null
                && AppHost.shown(padala, PadalaConfirmationFragment.class).isResumed());
        List<String> screen = AppHost.screen(padala);
        assertTrue(screen.toString(), screen.contains("Maria Santos"));
        // The confirmation lists the 1,000.00 amount and a 10.00 fee.
        assertTrue(screen.toString(), screen.contains("PHP 1,000.00"));
        assertTrue(screen.toString(), screen.contains("PHP 10.00"));

        padala.findViewById(R.id.fragment_padala_confirmation_button_send).performClick();
        AppHost.await(() -> AppHost.shownDialog(padala, "success_dialog") != null);
        // The amount and fee left the agent's wallet, and half the fee came back as commission.
        assertEquals("3995.00", backend.backend.balanceOf(NegosyoHost.AGENT));
        // Worked: 5000.00 less the 1000.00 sent and the 10.00 fee is 3990.00; half the fee, 5.00,
        // returned as commission makes 3995.00.
        android.app.Dialog receipt = AppHost.shownDialog(padala, "success_dialog").getDialog();
        assertEquals("PHP 5.00", ((TextView) receipt.findViewById(R.id.text_view_padala_commission)).getText().toString());
        assertEquals("PHP 3,995.00", ((TextView) receipt.findViewById(R.id.text_view_padala_balance)).getText().toString());

        // Closing the receipt starts a new padala.
        receipt.findViewById(R.id.button_padala_close).performClick();
        AppHost.idle();
        // The old screen finishes and a new PadalaActivity is started in its place.
        assertTrue(padala.isFinishing());
        assertEquals(PadalaActivity.class.getName(),
                shadowOf(padala).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unregisteredSender() throws Exception {
        PadalaActivity padala = PadalaHost.openPadala(backend);
        AlertDialog notRegistered = PadalaHost.verifySender(padala, "09170000001", "Garcia",
                "customer_not_registered_dialog");
        // Register: the customer's registration, whose result comes back to padala.
        Intent kyc = PadalaHost.tap(padala, notRegistered, DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the KYC screen, with the sender's verification passed as an
        // extra.
        assertEquals(ActivityNavigator.NEGOSYO_KYC_ACTIVITY, kyc.getComponent().getClassName());
        assertNotNull(kyc.getParcelableExtra("padala_customer_verification"));

        // Tapping a button dismissed the dialog, so Verify runs again to raise a new one for the
        // negative button.
        notRegistered = PadalaHost.verifySender(padala, "09170000001", "Garcia", "customer_not_registered_dialog");
        Intent otp = PadalaHost.tap(padala, notRegistered, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ActivityNavigator.NEGOSYO_OTP_ACTIVITY, otp.getComponent().getClassName());
        // The negative button skips registration and opens the code screen with PADALA as its
        // source, as the registered path does.
        assertEquals("PADALA", otp.getStringExtra("source"));
    }
}
