/*
 * Pays 100 to category 0's biller and checks the receipt fragment that follows the confirmation.
 * The test covers the receipt's text, its share intent, the add-to-favorites round trip and
 * closing. The started activities are only captured through Robolectric shadows. So the test
 * starts the add-favorite screen itself from the captured intent, and hands that screen's result
 * back to PayBillsActivity.
 */
package com.ixmemex.ui.paybills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.favorite.view.activity.impl.AddFavoriteActivity;
import com.ixmemex.ui.favorite.view.fragment.impl.AddFavoriteFragment;
import com.ixmemex.ui.paybills.view.activity.impl.PayBillsActivity;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsConfirmationFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsReceiptFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The receipt of a paid bill: screenshot share, add to favorites (request 600), back home. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptTest {

    /**
     * A new backend instance for each test method.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theReceiptSharesItsPictureAddsTheBillerToFavoritesAndGoesHome() throws Exception {
        PayBillsActivity bills = PayBillsHost.open(backend);
        PayBillsFragment form = PayBillFormTest.openBiller(bills, 0);
        // A ten-digit account, which this biller accepts, unlike the five-digit one
        // PayBillFormTest uses.
        PayBillsHost.type(form.mEditTextAccountNumber, "5555555555");
        PayBillsHost.type(form.mEditTextAmount, "100");
        form.mButtonContinue.performClick();
        AppHost.await(() -> PayBillsHost.top(bills) instanceof PayBillsConfirmationFragment
                && PayBillsHost.top(bills).getView() != null);
        bills.findViewById(R.id.bill_pay_button).performClick();
        // Started without a Billable, the payment ends on this receipt fragment. The Billable flow
        // in PayAndConfirmTest shows a success dialog instead.
        AppHost.await(() -> PayBillsHost.top(bills) instanceof PayBillsReceiptFragment
                && PayBillsHost.top(bills).getView() != null);
        PayBillsReceiptFragment receipt = (PayBillsReceiptFragment) PayBillsHost.top(bills);
        assertEquals("Meralco", receipt.mTextViewBillerName.getText().toString());
        assertEquals("Customer Account Number: 5555555555", receipt.mTextViewAccountNumber.getText().toString());
        // This biller charges no fee, so the fee reads Free.
        assertEquals("Free", receipt.mTextViewFee.getText().toString());
        // 1500.00 less the 100 paid is 1,400.00.
        assertEquals("PHP 1,400.00", receipt.mTextViewUpdatedBalance.getText().toString());
        assertEquals(View.VISIBLE, receipt.mViewGroupAddToFavorites.getVisibility());

        // Share: a picture of the receipt goes to the share sheet with its text.
        bills.findViewById(R.id.share_button).performClick();
        AppHost.idle();
        Intent share = shadowOf(bills).getNextStartedActivity();
        // The share may be wrapped in a chooser. Unwrapping EXTRA_INTENT lets the checks pass
        // either way.
        Intent shared = Intent.ACTION_CHOOSER.equals(share.getAction()) ? share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Meralco"));

        // Add to favorites: the add-favorite screen (600), whose result 6 takes the offer away.
        receipt.mViewGroupAddToFavorites.performClick();
        AppHost.idle();
        ShadowActivity.IntentForResult request = shadowOf(bills).getNextStartedActivityForResult();
        assertEquals(600, request.requestCode);
        assertEquals(AddFavoriteActivity.class.getName(), request.intent.getComponent().getClassName());
        // The add-favorite activity is started by hand from the captured intent.
        Activity add = AppHost.start(request.intent);
        AddFavoriteFragment addForm = AppHost.shown((AddFavoriteActivity) add, AddFavoriteFragment.class);
        addForm.mEditTextLabel.setText("Condo power");
        add.findViewById(R.id.btn_add_to_favorites).performClick();
        // Saving finishes the add screen asynchronously, hence the wait.
        AppHost.await(add::isFinishing);
        assertEquals(6, shadowOf(add).getResultCode());
        shadowOf(bills).receiveResult(request.intent, 6, shadowOf(add).getResultIntent());
        AppHost.idle();
        assertEquals(View.GONE, receipt.mViewGroupAddToFavorites.getVisibility());

        // Close finishes the pay bills activity.
        bills.findViewById(R.id.close_button).performClick();
        AppHost.idle();
        assertTrue(bills.isFinishing());
    }
}
