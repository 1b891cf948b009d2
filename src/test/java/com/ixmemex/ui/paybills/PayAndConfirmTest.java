/*
 * Checks the confirm-and-pay step for two cases: a payment started from a Billable passed in the
 * intent, and a payment larger than the balance. The first test builds the PayBillsActivity intent
 * itself and lets the form fill from the Billable. It then goes through the confirmation fragment
 * and the success dialog, and checks the share intent and the activity's result. The second test
 * reaches the form through openBiller. Balances are read back from the backend rule, so each
 * asserted number follows from the starting balance of 1500.00 and the payment made.
 */
package com.ixmemex.ui.paybills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.Billable;
import com.ixmemex.ui.paybills.view.activity.impl.PayBillsActivity;
import com.ixmemex.ui.paybills.view.dialog.impl.PayBillsSuccessDialogFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsConfirmationFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Confirm and pay; the backend debits the balance, the success dialog shows the receipt, and its
 * close gives a caller that asked (on_success_finish) result 2, as loans do.
 */
@RunWith(RobolectricTestRunner.class)
public class PayAndConfirmTest {

    /**
     * A new backend instance for each test method, since JUnit builds a new test object per
     * method.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** An instalment due, as a loan hands it to pay bills. */
    static final class Instalment implements Billable {
        @Override
        public String getBillerId() {
            // The biller, account and amount are constants. The test expects the form to show
            // account 87654321 and amount 300.00 exactly as given here.
            return "maynilad";
        }

        @Override
        public String getAccountNumber() {
            return "87654321";
        }

        @Override
        public String getAmountDue() {
            return "300.00";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Nothing is written, and createFromParcel builds a new Instalment. This round trip holds
         * only because every value is a constant. Any instance state added would be lost whenever
         * the extra passes through a Parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        /**
         * Parcelable needs a public static CREATOR so that the extra can be rebuilt as an
         * Instalment.
         */
        public static final Creator<Instalment> CREATOR = new Creator<Instalment>() {
            @Override
            public Instalment createFromParcel(Parcel in) {
                return new Instalment();
            }

            @Override
            public Instalment[] newArray(int size) {
                return new Instalment[size];
            }
        };
    }

    @Test
    public void aBillableIsPaidAndTheCloseOfTheSuccessDialogReturnsResult2() throws Exception {
        // The activity is started directly rather than from home, so the login is done first.
        AppHost.logIn(backend);
        // An explicit component intent. The Billable travels as a Parcelable extra under the key
        // billable.
        Intent intent = new Intent().setClassName("com.ixmemex", PayBillsActivity.class.getName())
                .putExtra("billable", new Instalment())
                .putExtra("on_success_finish", true);
        PayBillsActivity bills = (PayBillsActivity) AppHost.start(intent);
        PayBillsFragment form = PayBillsHost.form(bills);
        // The amount from the Billable is filled asynchronously, so the test waits for it before
        // reading the account field.
        AppHost.await(() -> form.mEditTextAmount.getText().toString().equals("300.00"));
        assertEquals("87654321", form.mEditTextAccountNumber.getText().toString());
        // The account that came from the Billable cannot be edited.
        assertFalse(form.mEditTextAccountNumber.isEnabled());
        // The service area is the biller's own field.
        form.layoutsByKey.get("service_area").getEditText().setText("South");
        AppHost.idle();

        form.mButtonContinue.performClick();
        // The confirmation's view exists only some time after the fragment becomes current, so
        // both are awaited before its text views are read.
        AppHost.await(() -> PayBillsHost.top(bills) instanceof PayBillsConfirmationFragment
                && PayBillsHost.top(bills).getView() != null);
        PayBillsConfirmationFragment confirmation = (PayBillsConfirmationFragment) PayBillsHost.top(bills);
        // The amount and the biller's fee.
        assertEquals("310.00", confirmation.mTextViewPrice.getText().toString());
        // The biller's field under its label.
        assertTrue(AppHost.screen(bills).contains("Service area"));

        bills.findViewById(R.id.bill_pay_button).performClick();
        AppHost.await(() -> AppHost.shownDialog(bills, "success_dialog") != null);
        // 1500.00 less the 310.00 total is 1190.00, which shows the fee is debited along with the
        // 300.00.
        assertEquals("1190.00", backend.backend.balanceOf("09171234567"));
        PayBillsSuccessDialogFragment success = (PayBillsSuccessDialogFragment) AppHost.shownDialog(bills, "success_dialog");
        assertEquals("PHP 310.00", success.mTextViewPaid.getText().toString());
        assertEquals("PHP 1,190.00", success.mTextViewUpdatedBalance.getText().toString());
        // Only the reference's BP- prefix is checked.
        assertTrue(success.mTextViewReferenceId.getText().toString().startsWith("BP-"));

        // Share hands the payment's text to the share sheet.
        success.getDialog().findViewById(R.id.button_share_pay_bills).performClick();
        AppHost.idle();
        Intent shared = shadowOf(bills).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Maynilad"));

        success.getDialog().findViewById(R.id.button_close_pay_bills).performClick();
        AppHost.idle();
        // The result code is 2 because the intent carried on_success_finish, and the activity
        // finishes with it.
        assertEquals(2, shadowOf(bills).getResultCode());
        assertTrue(bills.isFinishing());
    }

    /** A payment the balance does not cover is refused by the backend; nothing is debited. */
    @Test
    public void aPaymentAboveTheBalanceIsRefused() throws Exception {
        PayBillsActivity bills = PayBillsHost.open(backend);
        // Category 0's only biller. 2000 is more than the 1500.00 starting balance.
        PayBillsFragment form = PayBillFormTest.openBiller(bills, 0);
        PayBillsHost.type(form.mEditTextAccountNumber, "1234567890");
        PayBillsHost.type(form.mEditTextAmount, "2000");
        form.mButtonContinue.performClick();
        AppHost.await(() -> PayBillsHost.top(bills) instanceof PayBillsConfirmationFragment
                && PayBillsHost.top(bills).getView() != null);
        bills.findViewById(R.id.bill_pay_button).performClick();
        // The refusal comes from the pay call after confirmation, and it appears as the error
        // dialog's message.
        AppHost.await(() -> AppHost.shownError(bills) != null);
        assertEquals("You do not have enough balance for this transaction.", AppHost.shownError(bills));
        // The unchanged 1500.00 shows the refused payment debited nothing.
        assertEquals("1500.00", backend.backend.balanceOf("09171234567"));
    }
}
