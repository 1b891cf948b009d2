/*
 * Walks the add money screen's bank pull path under Robolectric, against the rule's backend: log
 * in, open add money, pick the bank account method, pick the bank, enter an amount and reach the
 * confirmation. openAddMoney, amountScreen and confirm run in that order, and each takes the
 * activity that openAddMoney returned; confirmBank chains the last two. One test cancels on the
 * bank's page after it loads. The other sends an amount that the bank refuses at once. Both check
 * that the wallet balance stays at 1500.00.
 */
package com.ixmemex.ui.addmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.addmoney.view.activity.impl.AddMoneyActivity;
import com.ixmemex.ui.addmoney.view.dialog.impl.BankPullFundsReceiptDialogFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.BankPullFundsFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.BankPullFundsReceiptFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.LoadUpPartnerFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.PullFundsConfirmationFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.PullFundsPartnerFragment;
import com.ixmemex.ui.addmoney.view.fragment.impl.PullFundsWebFragment;
import com.ixmemex.ui.addmoney.view.viewholder.impl.AddMoneyMethodViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pulling money from a bank account: cancelled on the bank's page, or refused by the bank at once. */
@RunWith(RobolectricTestRunner.class)
public class BankPullTest {

    /**
     * JUnit rebuilds a rule field for each test method, so each test starts on a fresh backend.
     * Every balance and URL check below reads from that backend.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Logs in and opens add money through the navigator's cash-in route. The cast holds only if
     * that route starts an AddMoneyActivity.
     */
    private AddMoneyActivity openAddMoney() throws Exception {
        Activity home = AppHost.logIn(backend);
        return (AddMoneyActivity) AppHost.open(home, (navigator, activity) -> navigator.navigateToCashIn(activity, true));
    }

    /** The bank among the ways to add money, then the amount: the backend makes the pull to confirm. */
    private PullFundsConfirmationFragment confirmBank(AddMoneyActivity addMoney, String amountText) throws Exception {
        return confirm(addMoney, amountScreen(addMoney), amountText);
    }

    /**
     * Returns the amount screen for a bank pull. It fails with an assertion if the bank list never
     * shows after the method row is clicked.
     */
    private PullFundsPartnerFragment amountScreen(AddMoneyActivity addMoney) throws Exception {
        LoadUpPartnerFragment methods = AppHost.shown(addMoney, LoadUpPartnerFragment.class);
        // The method rows arrive from the backend asynchronously, so the list is polled until its
        // adapter holds at least one item before any row is clicked.
        AppHost.await(() -> methods.adapter.getItemCount() > 0);
        RecyclerView rows = methods.mRecyclerViewLoadUpPartnerList;
        // A RecyclerView creates no child views until it has been measured and laid out. An exact
        // 1080 by 6000 pixel box leaves room for every method row, so the loop below sees each one
        // as a child.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 6000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = rows.getChildViewHolder(rows.getChildAt(i));
            // Clicks every row titled Bank account. The loop does not stop at the first match, so
            // a duplicated title would be clicked twice.
            if (holder instanceof AddMoneyMethodViewHolder
                    && "Bank account".equals(((AddMoneyMethodViewHolder) holder).mTextViewTitle.getText().toString())) {
                holder.itemView.performClick();
            }
        }
        AppHost.idle();
        BankPullFundsFragment banks = AppHost.shown(addMoney, BankPullFundsFragment.class);
        assertNotNull(banks);
        // Picks the bank by its button id on the bank list. The idle then lets the amount screen
        // come up so that it can be returned.
        banks.getView().findViewById(R.id.btn_bpi).performClick();
        AppHost.idle();

        return AppHost.shown(addMoney, PullFundsPartnerFragment.class);
    }

    private PullFundsConfirmationFragment confirm(AddMoneyActivity addMoney, PullFundsPartnerFragment amount,
            String amountText) throws Exception {
        // Lets the main looper run after the text is set, so input handlers settle before Continue
        // is tapped.
        amount.mEditTextAmount.setText(amountText);
        AppHost.idle();
        amount.mButtonContinue.performClick();
        // The confirmation only appears once the backend has answered the pull request, so this
        // polls for it rather than relying on a single idle.
        AppHost.await(() -> AppHost.shown(addMoney, PullFundsConfirmationFragment.class) != null);
        return AppHost.shown(addMoney, PullFundsConfirmationFragment.class);
    }

    @Test
    public void theBankPullIsCreatedConfirmedAndCancelledOnTheBanksPage() throws Exception {
        AddMoneyActivity addMoney = openAddMoney();
        PullFundsPartnerFragment amount = amountScreen(addMoney);
        // More than two decimals: the amount is refused, and the screen stays for another.
        amount.mEditTextAmount.setText("150.125");
        AppHost.idle();
        amount.mButtonContinue.performClick();
        AppHost.idle();
        AppHost.shownDialog(addMoney, "error_dialog").dismiss();
        AppHost.idle();
        PullFundsConfirmationFragment confirmation = confirm(addMoney, amount, "1000");
        // The entered 1000 comes back grouped with two decimals, and the backend's quote adds a
        // PHP 10.00 fee.
        assertEquals("1,000.00", confirmation.mTextViewAmount.getText().toString());
        assertEquals("PHP 10.00", confirmation.mTextViewTransactionFee.getText().toString());

        confirmation.getView().findViewById(R.id.button_pull_funds_confirm).performClick();
        AppHost.await(() -> AppHost.shown(addMoney, PullFundsWebFragment.class) != null);
        PullFundsWebFragment page = AppHost.shown(addMoney, PullFundsWebFragment.class);
        // No page actually renders under Robolectric, so the Robolectric shadow of the WebView
        // reports the URL. It must be the backend's own pull page path.
        assertTrue(shadowOf(page.mWebView).getLastLoadedUrl().startsWith(backend.backend.url() + "v1/add-money/pull-funds/page"));

        // Back on the bank's page asks first; Yes gives the pull up, and the receipt says it failed.
        addMoney.onBackPressed();
        AppHost.idle();
        // Back does not leave at once; it opens the dialog tagged cancel_fragment. Tapping Yes
        // there is what gives the pull up and leads to the failed receipt.
        AppHost.shownDialog(addMoney, "cancel_fragment").getDialog().findViewById(R.id.button_yes).performClick();
        AppHost.idle();
        BankPullFundsReceiptFragment receipt = AppHost.shown(addMoney, BankPullFundsReceiptFragment.class);
        assertNotNull(receipt);
        assertEquals("Failed", receipt.mStatusText.getText().toString());
        assertEquals("PHP 1,000.00", receipt.mAmountText.getText().toString());
        // The given-up pull leaves the starting 1500.00 untouched.
        assertEquals("1500.00", backend.backend.balanceOf("09171234567"));
    }

    @Test
    public void aPullOverTheBanksLimitShowsItsReceiptOverTheConfirmation() throws Exception {
        AddMoneyActivity addMoney = openAddMoney();
        // 30000 is over the bank's limit, so tapping confirm ends in a receipt dialog tagged
        // bank_receipt instead of the bank's web page.
        confirmBank(addMoney, "30000").getView().findViewById(R.id.button_pull_funds_confirm).performClick();
        AppHost.await(() -> AppHost.shownDialog(addMoney, "bank_receipt") != null);
        BankPullFundsReceiptDialogFragment receipt = (BankPullFundsReceiptDialogFragment) AppHost.shownDialog(addMoney, "bank_receipt");
        assertEquals("PHP 30,000.00", receipt.mTextViewAmount.getText().toString());
        assertTrue(receipt.mTextViewReferenceId.getText().toString().startsWith("PF-"));
        // In this refused case the receipt dialog keeps its add money receipt line hidden.
        assertEquals(View.GONE, receipt.mTextViewAddMoneyReceipt.getVisibility());

        receipt.getDialog().findViewById(R.id.image_view_bank_receipt_close).performClick();
        AppHost.idle();
        // Closing the receipt dialog uncovers the confirmation still under it, and no money has
        // moved.
        assertNotNull(AppHost.shown(addMoney, PullFundsConfirmationFragment.class));
        assertEquals("1500.00", backend.backend.balanceOf("09171234567"));
    }
}
