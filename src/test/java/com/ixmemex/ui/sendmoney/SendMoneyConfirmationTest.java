/*
 * Runs a send from the form to the confirmation and then against the backend, and checks both
 * accounts' balances afterwards. SendMoneyHost.open logs in the seeded sender with 1,500.00 and
 * opens the form. SendMoneyHost.confirm fills in 100.50 to the MARIA account and taps confirm. One
 * test expects the receipt and the moved balances. The other first drains the sender's balance on
 * the backend, so only the backend can refuse the send.
 */
package com.ixmemex.ui.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.sendmoney.view.activity.impl.SendMoneyActivity;
import com.ixmemex.ui.sendmoney.view.fragment.impl.SendMoneyConfirmationFragment;
import com.ixmemex.ui.sendmoney.view.fragment.impl.SendMoneyReceiptFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Confirm and send: the backend moves the money from Juan's balance to Maria's. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyConfirmationTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void sendingMovesTheAmountToTheRecipientAndShowsTheReference() throws Exception {
        SendMoneyActivity activity = SendMoneyHost.open(backend);
        SendMoneyConfirmationFragment confirmation = SendMoneyHost.confirm(activity);
        assertEquals("Maria Santos", confirmation.mTextViewDisplayName.getText().toString());
        // Confirmation amounts show the currency sign with no space, unlike the form's balance
        // line.
        assertEquals("₱100.50", confirmation.mTextViewAmount.getText().toString());

        // The receipt appears only after the backend has answered, so balances are read after
        // waiting for it.
        AppHost.await(() -> AppHost.shown(activity, SendMoneyReceiptFragment.class) != null);
        // 1,500.00 − 100.50 = 1,399.50 for the sender, and 250.75 + 100.50 = 351.25 for the
        // recipient.
        assertEquals("1399.50", backend.backend.balanceOf("09171234567"));
        assertEquals("351.25", backend.backend.balanceOf(SendMoneyHost.MARIA));
        SendMoneyReceiptFragment receipt = AppHost.shown(activity, SendMoneyReceiptFragment.class);
        assertTrue(receipt.mReferenceIdText.getText().toString().startsWith("SM-"));
        // The receipt shows the new balance with a thousands separator and no space after the
        // sign.
        assertEquals("₱1,399.50", receipt.mUpdatedBalanceText.getText().toString());
    }

    @Test
    public void aSendTheBalanceNoLongerCoversIsRefusedByTheBackend() throws Exception {
        SendMoneyActivity activity = SendMoneyHost.open(backend);
        // The money leaves the wallet elsewhere after the form loaded the balance.
        backend.backend.credit("09171234567", "-1450.00");
        SendMoneyHost.confirm(activity);
        AppHost.await(() -> AppHost.shownError(activity) != null);
        assertEquals("You do not have enough balance for this transaction.", AppHost.shownError(activity));
        // Both balances are unchanged after the refusal: the sender keeps 50.00 and the recipient
        // keeps 250.75.
        assertEquals("50.00", backend.backend.balanceOf("09171234567"));
        assertEquals("250.75", backend.backend.balanceOf(SendMoneyHost.MARIA));
    }
}
