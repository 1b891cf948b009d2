/*
 * Exercises bank transfer under Robolectric against the rule's backend. openBankTransfer waits for
 * both the home balance and the form's bank dialog before returning. confirm then picks the bank
 * through that dialog, fills the form and continues. The middle name it is given decides whether
 * the backend's name check for the recipient passes: empty fails it, and Reyes passes it. send
 * taps the confirmation's send button. The tests cover the form checks, a successful send, closing
 * the success dialog back to an empty form, and the backend's name and balance refusals.
 */
package com.ixmemex.ui.banktransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.ui.banktransfer.view.activity.impl.BankTransferActivity;
import com.ixmemex.ui.banktransfer.view.dialog.impl.BankTransferSuccessDialogFragment;
import com.ixmemex.ui.banktransfer.view.fragment.impl.BankTransferConfirmationFragment;
import com.ixmemex.ui.banktransfer.view.fragment.impl.BankTransferFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import core.app.feature.banktransfer.view.fragment.recipient.BankTransferRecipientFragment;

/**
 * Bank transfer (v1), from the home screen's Bank Transfer button: the form with the bank picked
 * from the backend's list, the confirmation and its send, the success dialog, and the bank's
 * check of the recipient's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BankTransferTest {

    /**
     * The logged-in user's number. The backend keys balances by it.
     */
    private static final String MOBILE = "09171234567";

    /**
     * JUnit rebuilds this rule for each test, so each test starts from a 1,500.00 balance.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** Logs in and opens bank transfer from home; returns it once the form shows the balance. */
    private BankTransferActivity openBankTransfer() throws Exception {
        android.app.Activity home = AppHost.logIn(backend);
        // The home screen fills in the balance asynchronously. Waiting for it keeps the click
        // below from landing on a screen that is not ready yet.
        AppHost.await(() -> AppHost.screen(home).contains("1,500.00"));
        home.findViewById(R.id.bankCode).performClick();
        // Takes the activity that tapping the home button started, which the cast expects to be
        // bank transfer.
        BankTransferActivity screen = (BankTransferActivity) AppHost.next(home);
        // The bank dialog only exists once the backend's bank list has loaded. pickBank needs it,
        // so readiness means the dialog is set and the balance is shown.
        AppHost.await(() -> form(screen) != null && form(screen).bankDialog != null
                && AppHost.screen(screen).contains("PHP 1,500.00"));
        return screen;
    }

    private static BankTransferFragment form(BankTransferActivity screen) {
        // Returns null when the form is not the shown fragment, for example while the confirmation
        // covers it.
        return AppHost.shown(screen, BankTransferFragment.class);
    }

    /** Picks the bank from the dialog that the bank field opens, as a user taps it. */
    private static void pickBank(BankTransferFragment form, String fullName) {
        form.mTextInputEditTextBank.performClick();
        AppHost.idle();
        assertTrue(form.bankDialog.isShowing());
        ListView list = form.bankDialog.getListView();
        SingleItemSpinnerAdapter<?> banks = (SingleItemSpinnerAdapter<?>) list.getAdapter();
        for (int i = 0; i < banks.getCount(); i++) {
            // Builds each row with no view to reuse, only to read its text. The clicked row is
            // that fresh view, not one taken from the list.
            TextView row = (TextView) banks.getView(i, null, list);
            if (row.getText().toString().equals(fullName)) {
                // Passes the index as both position and id, so the list's item click handler runs
                // for that bank.
                list.performItemClick(row, i, i);
                AppHost.idle();
                return;
            }
        }
        // Reached only when no row's text equals fullName exactly.
        throw new AssertionError("no bank " + fullName);
    }

    /**
     * Leaves middle name and purpose alone. Callers set those separately.
     */
    private static void fill(BankTransferFragment form, String account, String first, String last, String amount) {
        form.mTextInputEditTextAccountNumber.setText(account);
        form.mTextInputEditTextFirstName.setText(first);
        form.mTextInputEditTextLastName.setText(last);
        form.mTextInputEditTextAmount.setText(amount);
    }

    /** Fills the form for Ana Reyes Cruz's BPI account and goes on to the confirmation. */
    private BankTransferConfirmationFragment confirm(BankTransferActivity screen, String middleName) {
        BankTransferFragment form = form(screen);
        pickBank(form, "Bank of the Philippine Islands");
        fill(form, "1234567890", "Ana", "Cruz", "1000");
        // An empty middle name makes the backend's name check fail at send, while Reyes lets it
        // pass.
        form.mTextInputEditTextMiddleName.setText(middleName);
        form.mTextInputEditTextPurpose.setText("Tuition");
        form.mButtonContinue.performClick();
        // The form is checked without a backend call, so a single idle is enough for the
        // confirmation to show.
        AppHost.idle();
        return AppHost.shown(screen, BankTransferConfirmationFragment.class);
    }

    private void send(BankTransferActivity screen) {
        screen.findViewById(R.id.button_bank_transfer_send).performClick();
    }

    @Test
    public void formTakesTheBankFromTheBackendsListAndGoesOnToTheConfirmation() throws Exception {
        BankTransferActivity screen = openBankTransfer();
        BankTransferFragment form = form(screen);
        pickBank(form, "Metropolitan Bank and Trust Company");
        assertEquals("Metropolitan Bank and Trust Company", form.mTextInputEditTextBank.getText().toString());

        // A name left out stops the form at an alert.
        fill(form, "0098765432", "Jose", "", "250");
        form.mButtonContinue.performClick();
        AppHost.idle();
        assertEquals("Please enter the recipient's last name.", AppHost.shownError(screen));
        assertNull(AppHost.shown(screen, BankTransferConfirmationFragment.class));

        BankTransferConfirmationFragment confirmation = confirm(screen, "Reyes");
        assertNotNull(confirmation);
        List<String> shown = AppHost.screen(screen);
        // Checks that the confirmation shows the amount, the PHP 15.00 fee, the bank, the account,
        // the full recipient name and the purpose.
        assertTrue(shown.toString(), shown.containsAll(List.of("PHP 1,000.00", "PHP 15.00",
                "Bank of the Philippine Islands", "1234567890", "Ana Reyes Cruz", "Tuition")));
    }

    @Test
    public void sendDebitsTheAmountAndFeeAndShowsTheReference() throws Exception {
        BankTransferActivity screen = openBankTransfer();
        confirm(screen, "Reyes");
        send(screen);
        AppHost.await(() -> AppHost.shownDialog(screen, "transfer_success_dialog") != null);

        // The fee is debited with the amount: 1500 minus 1000 minus 15 leaves 485.00.
        assertEquals("485.00", backend.backend.balanceOf(MOBILE));
        BankTransferSuccessDialogFragment dialog = (BankTransferSuccessDialogFragment)
                AppHost.shownDialog(screen, "transfer_success_dialog");
        // Bank transfer references start with BT-.
        assertTrue(dialog.mTextViewReferenceId.getText().toString().startsWith("BT-"));
        assertEquals("PHP 1,000.00", dialog.mTextViewAmount.getText().toString());
        assertEquals("Ana Reyes Cruz", dialog.mTextViewAccountName.getText().toString());
    }

    @Test
    public void closingTheSuccessDialogGoesBackToAnEmptyForm() throws Exception {
        BankTransferActivity screen = openBankTransfer();
        confirm(screen, "Reyes");
        send(screen);
        AppHost.await(() -> AppHost.shownDialog(screen, "transfer_success_dialog") != null);

        BankTransferSuccessDialogFragment dialog = (BankTransferSuccessDialogFragment)
                AppHost.shownDialog(screen, "transfer_success_dialog");
        dialog.getDialog().findViewById(R.id.image_view_close).performClick();
        // Closing the dialog brings the form back, and this waits until it is resumed.
        AppHost.await(() -> form(screen) != null && form(screen).isResumed());

        assertNull(AppHost.shownDialog(screen, "transfer_success_dialog"));
        assertNull(AppHost.shown(screen, BankTransferConfirmationFragment.class));
        // An empty back stack means the confirmation was popped rather than left underneath the
        // form.
        assertEquals(0, screen.getSupportFragmentManager().getBackStackEntryCount());
        // The form is cleared, so a second transfer starts from blank fields.
        assertEquals("", form(screen).mTextInputEditTextAccountNumber.getText().toString());
    }

    @Test
    public void theBankChecksTheRecipientsNameAndTheBalance() throws Exception {
        BankTransferActivity screen = openBankTransfer();

        // Not the holder's name: nothing is sent, the bank's message shows, Edit goes back.
        confirm(screen, "");
        send(screen);
        // A failed name check shows the recipient fragment with the bank's message, instead of
        // sending anything.
        AppHost.await(() -> AppHost.shown(screen, BankTransferRecipientFragment.class) != null);
        assertTrue(AppHost.screen(screen).contains(
                "The name you entered does not match the name on this BPI account. Please check the recipient's name."));
        assertEquals("1500.00", backend.backend.balanceOf(MOBILE));
        // Edit leads back to the confirmation.
        screen.findViewById(R.id.button_edit_recipient).performClick();
        AppHost.await(() -> AppHost.shown(screen, BankTransferConfirmationFragment.class) != null);

        // More than the balance: the backend refuses, and the error shows.
        screen.onBackPressed();
        AppHost.await(() -> form(screen) != null && form(screen).isResumed());
        BankTransferFragment form = form(screen);
        form.mTextInputEditTextMiddleName.setText("Reyes");
        // 1490 alone is under the 1500.00 balance. With a fee like the PHP 15.00 charged on 1000
        // added, the total of 1505 is over it, so the backend refuses.
        form.mTextInputEditTextAmount.setText("1490");
        form.mButtonContinue.performClick();
        AppHost.idle();
        send(screen);
        AppHost.await(() -> AppHost.shownError(screen) != null);
        assertEquals("You do not have enough balance for this transaction.", AppHost.shownError(screen));
        // Neither refusal debited anything.
        assertEquals("1500.00", backend.backend.balanceOf(MOBILE));
    }
}
