package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.UserActivity;
import com.ixmemex.ui.dashboard.view.activity.impl.TransactionsActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.UserActivityFragment;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;

/** The detail of one activity, as the history opens it for that activity alone, and its share. */
@RunWith(RobolectricTestRunner.class)
public class TransactionDetailTest {

    private static final String MOBILE = "09171234567";

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** Logs in through the landing, login and SMS-code screens, as a user does. */
    private void logIn() throws Exception {
        Activity landing = AppHost.launch();
        landing.findViewById(R.id.buttonLogin).performClick();
        LoginActivity login = (LoginActivity) AppHost.next(landing);
        ((EditText) login.findViewById(R.id.edit_text_mobile_number)).setText("9171234567");
        ((EditText) login.findViewById(R.id.edit_text_password)).setText("Passw0rd1");
        login.findViewById(R.id.button_login).performClick();
        AppHost.await(() -> backend.lastOtp(MOBILE) != null);
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your IxmeMex code is " + backend.lastOtp(MOBILE) + ".");
        sms.putExtras(extras);
        AppHost.await(() -> login.smsReceiver != null);
        login.smsReceiver.onReceive(login, sms);
        AppHost.await(login::isFinishing);
    }

    /** The account's activity as the app receives it from the backend. */
    private static UserActivity activity(String id) {
        List<UserActivity> items = AppComponent.getUserActivityRepository(ComponentProvider.getAppComponent())
                .getActivities(1, 20).blockingGet().items;
        for (UserActivity item : items) {
            if (id.equals((($$AutoValue_UserActivity) item).id)) {
                return item;
            }
        }
        throw new AssertionError("no activity " + id);
    }

    /** The history opened for one activity, as a link to it opens it: its detail shows at once. */
    private static TransactionsActivity openDetail(UserActivity activity) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionsActivity.class)
                .putExtra("user_activity", activity);
        TransactionsActivity history = (TransactionsActivity) AppHost.start(intent);
        AppHost.await(() -> detail(history) != null && detail(history).getDialog() != null);
        return history;
    }

    private static DialogFragment detail(TransactionsActivity history) {
        return (DialogFragment) history.getSupportFragmentManager().findFragmentByTag(UserActivityFragment.TAG_DETAIL);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static boolean shown(Dialog dialog, int id) {
        return dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aBirPaymentShowsItsBirReceiptAndSharesThePayment() throws Exception {
        logIn();
        TransactionsActivity history = openDetail(activity("act-1003"));
        Dialog dialog = detail(history).getDialog();

        assertEquals("Paid bills to Bureau of Internal Revenue", text(dialog, R.id.text_view_action_target));
        assertEquals("(Completed) 500.00", text(dialog, R.id.amount_text_view));
        assertEquals("BIR confirmation no.", text(dialog, R.id.text_view_label_receipt_no));
        assertEquals("BIR-778812", text(dialog, R.id.text_view_receipt_no));
        assertEquals("TIN", text(dialog, R.id.account_number_text_view_text));
        assertTrue(shown(dialog, R.id.text_view_payment_confirmation_receipt));

        dialog.findViewById(R.id.user_activity_dialog_view_share).performClick();
        AppHost.idle();
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("On Dec 12, 2026 11:20 AM I paid (Completed) 500.00 to Bureau of Internal Revenue for account "
                + "123-456-789-000 with IxmeMex. Reference ID: BP-200298", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anActivityWithoutABillerShowsWithoutTheBillerParts() throws Exception {
        logIn();
        // A cash-in names no biller: the BIR check must not fail on it.
        Dialog dialog = detail(openDetail(activity("act-1004"))).getDialog();

        assertEquals("Added money via 7-Eleven", text(dialog, R.id.text_view_action_target));
        assertEquals("1,000.00", text(dialog, R.id.amount_text_view));
        assertEquals("Receipt no.", text(dialog, R.id.text_view_label_receipt_no));
        assertFalse(shown(dialog, R.id.user_activity_dialog_view_receipt_no));
        assertFalse(shown(dialog, R.id.text_view_payment_confirmation_receipt));
        assertFalse(shown(dialog, R.id.share_container));
    }
}
