/*
 * These Robolectric tests log in against a fresh backend and fetch one activity by its id from the
 * app's activity repository. They then start TransactionsActivity with that activity as an extra
 * and wait for the detail dialog it opens. The dialog's text views and their visibility are read
 * directly. The payment test also taps share and unwraps the chooser to read the send intent's
 * text.
 */
package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.UserActivity;
import com.ixmemex.ui.dashboard.view.activity.impl.TransactionsActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.UserActivityFragment;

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

    /**
     * The seeded mobile number both tests log in with; each test logs in before it fetches the
     * activity it opens.
     */
    private static final String MOBILE = "09171234567";

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Backend.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** The account's activity as the app receives it from the backend. */
    private static UserActivity activity(String id) {
        // Only the activities from this single call, with arguments 1 and 20, are searched;
        // blockingGet waits for the result, so the lookup is synchronous.
        List<UserActivity> items = AppComponent.getUserActivityRepository(ComponentProvider.getAppComponent())
                .getActivities(1, 20).blockingGet().items;
        for (UserActivity item : items) {
            // The id is read through the generated AutoValue class, so any item of another class
            // would throw ClassCastException here.
            if (id.equals((($$AutoValue_UserActivity) item).id)) {
                return item;
            }
        }
        // An unknown id fails the test here, instead of handing null to openDetail.
        throw new AssertionError("no activity " + id);
    }

    /** The history opened for one activity, as a link to it opens it: its detail shows at once. */
    private static TransactionsActivity openDetail(UserActivity activity) throws Exception {
        // The activity goes in under the key user_activity, the same way a link to it would carry
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionsActivity.class)
                .putExtra("user_activity", activity);
        TransactionsActivity history = (TransactionsActivity) AppHost.start(intent);
        // Both checks are needed: the fragment can be found by its tag before onCreateDialog has
        // made its dialog, and getDialog returns null until then.
        AppHost.await(() -> detail(history) != null && detail(history).getDialog() != null);
        return history;
    }

    private static DialogFragment detail(TransactionsActivity history) {
        // Returns null while no fragment with the detail tag is added, and the cast of null does
        // not throw.
        return (DialogFragment) history.getSupportFragmentManager().findFragmentByTag(UserActivityFragment.TAG_DETAIL);
    }

    private static String text(Dialog dialog, int id) {
        // Assumes the view exists in the dialog and is a TextView; a missing id makes this throw
        // NullPointerException.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static boolean shown(Dialog dialog, int id) {
        // Only VISIBLE counts as shown, so INVISIBLE and GONE both give false; the parents'
        // visibility is not checked.
        return dialog.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aBirPaymentShowsItsBirReceiptAndSharesThePayment() throws Exception {
        AppHost.logInAs(backend, MOBILE, "Passw0rd1");
        TransactionsActivity history = openDetail(activity("act-1003"));
        Dialog dialog = detail(history).getDialog();

        assertEquals("Paid bills to Bureau of Internal Revenue", text(dialog, R.id.text_view_action_target));
        // For this payment the amount carries its status in front, "(Completed)" before 500.00.
        assertEquals("(Completed) 500.00", text(dialog, R.id.amount_text_view));
        assertEquals("BIR confirmation no.", text(dialog, R.id.text_view_label_receipt_no));
        assertEquals("BIR-778812", text(dialog, R.id.text_view_receipt_no));
        assertEquals("TIN", text(dialog, R.id.account_number_text_view_text));
        assertTrue(shown(dialog, R.id.text_view_payment_confirmation_receipt));

        // idle runs the work the click posted, and getNextStartedActivity hands back the intent
        // the history screen started.
        dialog.findViewById(R.id.user_activity_dialog_view_share).performClick();
        AppHost.idle();
        Intent chooser = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and that inner intent holds the
        // text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text joins the time, the amount with its status, the biller, the TIN account
        // and the reference id.
        assertEquals("On Dec 12, 2026 11:20 AM I paid (Completed) 500.00 to Bureau of Internal Revenue for account "
                + "123-456-789-000 with IxmeMex. Reference ID: BP-200298", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anActivityWithoutABillerShowsWithoutTheBillerParts() throws Exception {
        AppHost.logInAs(backend, MOBILE, "Passw0rd1");
        // A cash-in names no biller: the BIR check must not fail on it.
        Dialog dialog = detail(openDetail(activity("act-1004"))).getDialog();

        assertEquals("Added money via 7-Eleven", text(dialog, R.id.text_view_action_target));
        // With no status in front, the amount shows as plain 1,000.00.
        assertEquals("1,000.00", text(dialog, R.id.amount_text_view));
        assertEquals("Receipt no.", text(dialog, R.id.text_view_label_receipt_no));
        // These three checks cover the receipt row, the BIR confirmation and the share container:
        // each must be hidden for an activity with no biller.
        assertFalse(shown(dialog, R.id.user_activity_dialog_view_receipt_no));
        assertFalse(shown(dialog, R.id.text_view_payment_confirmation_receipt));
        assertFalse(shown(dialog, R.id.share_container));
    }
}
