/*
 * Runs the v2 bank transfer flow end to end under Robolectric against the rule's backend: it turns
 * the feature setting on, logs in, opens the screen from home, then picks a bank or a saved
 * favourite, fills the form and confirms. The helpers chain in order. open returns the activity
 * once the bank list has loaded, pickBank waits for the form, and send fills that form and taps
 * send on the confirmation. Each test then checks either the receipt or the code screen against
 * the backend's balance. That balance starts at 1,500.00, and each transfer carries a 15.00 fee.
 */
package com.ixmemex.ui.banktransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.ui.banktransferv2.view.activity.impl.BankTransferV2Activity;
import com.ixmemex.ui.banktransferv2.view.dialog.impl.AddFavoriteDialogFragment;
import com.ixmemex.ui.banktransferv2.view.dialog.impl.BankTransferV2SuccessDialogFragment;
import com.ixmemex.ui.banktransferv2.view.fragment.impl.BankTransferReceiptFragment;
import com.ixmemex.ui.banktransferv2.view.fragment.impl.BankTransferV2Fragment;
import com.ixmemex.ui.banktransferv2.view.fragment.impl.BankTransferV2OptionsFragment;
import com.ixmemex.ui.banktransferv2.view.viewholder.impl.BankFavoriteViewHolder;
import com.ixmemex.ui.banktransferv2.view.viewholder.impl.BankNameViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.core.ComponentProvider;
import app.core.data.config.AppConfig;
import app.core.feature.banktransfer.view.fragment.otp.BankTransferV2OtpFragment;
import core.app.di.component.AppComponent;

/**
 * Bank transfer v2 (the app's new_bank_transfer setting on), from the home screen's Bank Transfer
 * button: the choice of a bank or a saved favourite, the form, its confirmation and receipt, and
 * the code a large transfer waits for, whose success dialog offers to save the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BankTransferV2Test {

    /**
     * Account whose balance and last issued code the tests read from the backend; its balance
     * moves with the transfers made after logging in.
     */
    private static final String MOBILE = "09171234567";

    /**
     * JUnit builds a new test instance for each test, so every test gets its own backend.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** Logs in and opens bank transfer from home; returns it once the banks are listed. */
    private BankTransferV2Activity open() throws Exception {
        // The setting must be stored before login creates the home screen, or the cast to
        // BankTransferV2Activity below would fail; commit writes it synchronously.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.PREFS, 0)
                .edit().putBoolean(AppConfig.KEY_NEW_BANK_TRANSFER, true).commit();
        Activity home = AppHost.logIn(backend);
        // Waiting for the balance means home has loaded the account before its Bank Transfer
        // button is tapped.
        AppHost.await(() -> AppHost.screen(home).contains("1,500.00"));
        home.findViewById(R.id.bankCode).performClick();
        BankTransferV2Activity screen = (BankTransferV2Activity) AppHost.next(home);
        // Both conditions are needed: the options fragment must exist and a bank name must be on
        // screen, so pickBank finds the list adapter already filled.
        AppHost.await(() -> options(screen) != null
                && AppHost.screen(screen).contains("Bank of the Philippine Islands"));
        return screen;
    }

    private static BankTransferV2OptionsFragment options(BankTransferV2Activity screen) {
        return AppHost.shown(screen, BankTransferV2OptionsFragment.class);
    }

    /** Taps the bank's row in the list and waits for the form, with the balance loaded. */
    private static BankTransferV2Fragment pickBank(BankTransferV2Activity screen, String fullName) throws Exception {
        // Rows are compared by their full bank name with equals, so a shortened name never
        // matches.
        RecyclerView list = options(screen).mRecyclerViewBankNames;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            BankNameViewHolder row = (BankNameViewHolder) list.findViewHolderForAdapterPosition(i);
            if (row.mTextViewBankName.getText().toString().equals(fullName)) {
                row.mTextViewBankName.performClick();
                // The form's balance line shows that the form has loaded the account, not just
                // attached.
                AppHost.await(() -> form(screen) != null && AppHost.screen(screen).contains("PHP 1,500.00"));
                return form(screen);
            }
        }
        // Reached only when no row's text equals fullName exactly, which fails the test with that
        // name.
        throw new AssertionError("no bank " + fullName);
    }

    private static BankTransferV2Fragment form(BankTransferV2Activity screen) {
        return AppHost.shown(screen, BankTransferV2Fragment.class);
    }

    /** Fills the form for Ana Reyes Cruz's BPI account and sends it from the confirmation. */
    private static void send(BankTransferV2Activity screen, String amount) throws Exception {
        // Every send goes to the same bank and account, which the favourite test at the end reads
        // back.
        BankTransferV2Fragment form = pickBank(screen, "Bank of the Philippine Islands");
        form.mTextInputEditTextAccountNumber.setText("1234567890");
        form.mTextInputEditTextFirstName.setText("Ana");
        form.mTextInputEditTextMiddleName.setText("Reyes");
        form.mTextInputEditTextLastName.setText("Cruz");
        form.mTextInputEditTextPurpose.setText("Tuition");
        form.mTextInputEditTextAmount.setText(amount);
        form.mButtonContinue.performClick();
        // The edit-or-send button marks the confirmation step.
        AppHost.await(() -> screen.findViewById(R.id.button_edit_send) != null);
        // The confirmation shows the 15.00 fee, the three name parts joined with spaces, and the
        // purpose.
        assertTrue(AppHost.screen(screen).containsAll(List.of("PHP 15.00", "Ana Reyes Cruz", "Tuition")));
        // Callers wait for the result themselves, because a small and a large amount lead to
        // different screens.
        screen.findViewById(R.id.button_edit_send).performClick();
    }

    @Test
    public void optionsOpenTheFormForAPickedBankOrASavedFavorite() throws Exception {
        // A bank account saved as a favorite beforehand, through the app's own repository.
        FavoriteDetails saved = new FavoriteDetails();
        // This type is the one getFavorites reads later, so saved bank favourites share it.
        saved.type = "bank_transfer";
        saved.accountNumber = "0098765432";
        saved.accountName = "Jose Garcia";
        saved.billerId = "BDO";
        BankTransferV2Activity screen = open();
        // The favourite is added after the options screen has loaded, so it appears only when that
        // screen reloads on return; blockingGet waits for the repository to finish.
        AppComponent.getFavoriteRepository(ComponentProvider.getAppComponent()).addFavorite(saved, "Jose BDO").blockingGet();

        BankTransferV2Fragment form = pickBank(screen, "Metropolitan Bank and Trust Company");
        // getBank reflects the tapped row, not a default.
        assertEquals("Metropolitan Bank and Trust Company", form.getBank().fullName());

        // Back at the options, the favorites strip reloads with the saved account; its card opens
        // the form filled in.
        screen.onBackPressed();
        AppHost.await(() -> AppHost.screen(screen).contains("Jose BDO"));
        // Position 0 is the card for the only favourite this test adds.
        BankFavoriteViewHolder card = (BankFavoriteViewHolder)
                options(screen).mRecyclerViewFavorites.findViewHolderForAdapterPosition(0);
        card.itemView.performClick();
        // The form splits the saved two-word account name into first and last name, so a last name
        // filled in means the favourite's details have arrived.
        AppHost.await(() -> form(screen) != null && form(screen).getFavorite() != null
                && "Garcia".equals(form(screen).getLastName()));
        assertEquals("0098765432", form(screen).getAccountNumber());
        assertEquals("Jose", form(screen).getFirstName());
    }

    @Test
    public void aSmallTransferGoesAtOnceAndTheReceiptShowsTheNewBalance() throws Exception {
        BankTransferV2Activity screen = open();
        // Below the code threshold, so the transfer completes without a code step.
        send(screen, "500");
        // 1,500.00 minus 500 minus the 15.00 fee leaves 985.00.
        AppHost.await(() -> AppHost.shown(screen, BankTransferReceiptFragment.class) != null
                && AppHost.screen(screen).contains("PHP 985.00"));

        // The backend reports the balance without a thousands separator.
        assertEquals("985.00", backend.backend.balanceOf(MOBILE));
        BankTransferReceiptFragment receipt = AppHost.shown(screen, BankTransferReceiptFragment.class);
        // References from the backend carry the BT- prefix.
        assertTrue(receipt.mReferenceIdText.getText().toString().startsWith("BT-"));
        assertEquals("Ana Reyes Cruz", receipt.mAccountNameText.getText().toString());
        assertEquals("PHP 15.00", receipt.mTransferFeeText.getText().toString());
    }

    @Test
    public void aLargeTransferWaitsForTheCodeThenItsSuccessDialogOffersToSaveTheAccount() throws Exception {
        BankTransferV2Activity screen = open();
        send(screen, "1000");
        // Waiting for the resumed state ensures the code field and verify button are live before
        // they are used.
        AppHost.await(() -> AppHost.shown(screen, BankTransferV2OtpFragment.class) != null
                && AppHost.shown(screen, BankTransferV2OtpFragment.class).isResumed());
        // Nothing is debited until the code is verified.
        assertEquals("1500.00", backend.backend.balanceOf(MOBILE));

        BankTransferV2OtpFragment otp = AppHost.shown(screen, BankTransferV2OtpFragment.class);
        // Enters the code the backend issued for this account.
        otp.editTextCode.setText(backend.lastOtp(MOBILE));
        otp.getView().findViewById(R.id.button_bank_transfer_otp_verify).performClick();
        AppHost.await(() -> AppHost.shownDialog(screen, "bank_transfer_success") != null);
        BankTransferV2SuccessDialogFragment success = (BankTransferV2SuccessDialogFragment)
                AppHost.shownDialog(screen, "bank_transfer_success");
        // 1,500.00 minus 1,000 minus the 15.00 fee leaves 485.00.
        assertEquals("485.00", backend.backend.balanceOf(MOBILE));
        // The dialog shows the amount sent, without the fee.
        assertEquals("PHP 1,000.00", success.mTextViewAmount.getText().toString());
        assertTrue(success.mTextViewReferenceId.getText().toString().startsWith("BT-"));

        // Close offers to save the account; named and added, the backend keeps it as a favorite.
        success.getDialog().findViewById(R.id.imageview_close).performClick();
        AppHost.await(() -> AppHost.shownDialog(screen, "add_bank_favorite") != null);
        AddFavoriteDialogFragment add = (AddFavoriteDialogFragment) AppHost.shownDialog(screen, "add_bank_favorite");
        // The add dialog is prefilled with the account name typed in send.
        assertEquals("Ana Reyes Cruz", add.mTextViewMainField.getText().toString());
        add.mEditTextLabel.setText("Ana BPI");
        add.getDialog().findViewById(R.id.buttonAdd).performClick();
        // The dialog hides while the backend adds it, and goes once the backend has it.
        AppHost.await(() -> screen.getSupportFragmentManager().findFragmentByTag("add_bank_favorite") == null);
        // Afterwards the options screen is still the one shown.
        assertNotNull(options(screen));
        List<Favorite> favorites = AppComponent.getFavoriteRepository(ComponentProvider.getAppComponent())
                .getFavorites("bank_transfer").blockingGet().favorites;
        // Reads the favourite back through the repository under the type used when saving.
        assertEquals("Ana BPI", favorites.get(0).alias);
        assertEquals("1234567890", favorites.get(0).accountNumber);
    }
}
