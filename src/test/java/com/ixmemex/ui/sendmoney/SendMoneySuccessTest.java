/*
 * Drives one send-money flow under Robolectric with the SMS-code step turned on, against the
 * backend the rule provides. The test confirms a send and waits for the code screen. It then types
 * a code the backend did not issue and checks that the sender's balance is unchanged. Next it
 * feeds the issued code through the activity's SMS receiver and checks both balances, the success
 * dialog's fields, and that Close finishes the activity.
 */
package com.ixmemex.ui.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.sendmoney.view.activity.impl.SendMoneyActivity;
import com.ixmemex.ui.sendmoney.view.dialog.impl.SendMoneySuccessDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.data.config.AppConfig;
import app.main.feature.sendmoney.view.receipt.otp.SendMoneyOtpFragment;

/**
 * Where a send asks for an SMS code: the backend checks the code before any money moves, then the
 * success dialog shows the transfer, and Close ends send money.
 */
@RunWith(RobolectricTestRunner.class)
public class SendMoneySuccessTest {

    /**
     * The rule supplies the backend whose issued codes and balances the assertions below read.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void aWrongCodeMovesNothingAndTheRightOneEndsInTheSuccessDialog() throws Exception {
        // Written with commit before the activity is opened, so the code step is already switched
        // on when the send is confirmed.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.PREFS, 0)
                .edit().putBoolean(AppConfig.KEY_SEND_MONEY_OTP, true).commit();
        SendMoneyActivity activity = SendMoneyHost.open(backend);
        SendMoneyHost.confirm(activity);
        // Waits until the code fragment is resumed as well as added, since its fields are used
        // right after.
        AppHost.await(() -> AppHost.shown(activity, SendMoneyOtpFragment.class) != null
                && AppHost.shown(activity, SendMoneyOtpFragment.class).isResumed());
        SendMoneyOtpFragment otp = AppHost.shown(activity, SendMoneyOtpFragment.class);
        String code = backend.lastOtp("09171234567");

        // Picks a code that cannot match the issued one. If the backend sent 000000, the test
        // types 111111; otherwise it types 000000.
        otp.editTextCode.setText(code.equals("000000") ? "111111" : "000000");
        otp.getView().findViewById(R.id.button_send_money_otp_verify).performClick();
        AppHost.await(() -> otp.textViewError.getVisibility() == View.VISIBLE);
        assertEquals("The code you entered is incorrect.", otp.textViewError.getText().toString());
        // The sender still has 1500.00, so the rejected code moved nothing.
        assertEquals("1500.00", backend.backend.balanceOf("09171234567"));

        // The SMS arrives: the app reads the code from it.
        activity.smsReceiver.onReceive(activity, AppHost.sms(code));
        AppHost.await(() -> AppHost.shownDialog(activity, "transfer_dialog") != null);
        // 1500.00 minus 1399.50 is 100.50, the same amount the dialog shows as ₱100.50.
        assertEquals("1399.50", backend.backend.balanceOf("09171234567"));
        assertEquals("351.25", backend.backend.balanceOf(SendMoneyHost.MARIA));
        SendMoneySuccessDialogFragment dialog =
                (SendMoneySuccessDialogFragment) AppHost.shownDialog(activity, "transfer_dialog");
        assertEquals("Maria Santos (09281234567)", dialog.mTextViewRecipient.getText().toString());
        assertEquals("₱100.50", dialog.mTextViewAmount.getText().toString());
        assertEquals("Lunch", dialog.mTextViewMessage.getText().toString());
        // The rest of the reference comes from the backend, so only its prefix is checked.
        assertTrue(dialog.mTextViewReferenceId.getText().toString().startsWith("SM-"));

        dialog.getDialog().findViewById(R.id.fragment_sendmoney_success_dialog_imageview_close).performClick();
        // Lets the close click's work run before isFinishing is read.
        AppHost.idle();
        assertTrue(activity.isFinishing());
    }
}
