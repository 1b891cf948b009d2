/*
 * Pays a merchant from a static QR code: the scan opens the payment form, the typed amount is
 * checked against the balance, and the confirmation leads to the receipt. The backend's balance
 * and the receipt's texts must agree after the payment.
 */
package com.ixmemex.ui.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.merchant.view.activity.impl.MerchantActivity;
import com.ixmemex.ui.merchant.view.fragment.impl.MerchantConfirmationFragment;
import com.ixmemex.ui.merchant.view.fragment.impl.MerchantPaymentFragment;
import com.ixmemex.ui.merchant.view.fragment.impl.MerchantPaymentReceiptFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A static QR code: the user types the amount, confirms, and the backend moves the money. */
@RunWith(RobolectricTestRunner.class)
public class MerchantPaymentTest {

    /**
     * The rule gives each test its own backend, so the balance checks below start from this
     * account's seeded amount.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void payingAScannedMerchantMovesTheAmountAndShowsTheReceipt() throws Exception {
        // The code has a merchant id and a URL-encoded name, and the form must show that name
        // decoded.
        MerchantActivity activity = (MerchantActivity) MerchantHost.scan(backend,
                "exampleapp://merchant?id=M-1001&name=Kape%20Tindahan");
        // The form is used only once the balance text is filled in, because the Continue check
        // depends on the balance.
        AppHost.await(() -> AppHost.shown(activity, MerchantPaymentFragment.class) != null
                && AppHost.shown(activity, MerchantPaymentFragment.class).mTextViewBalance.getText().length() > 0);
        MerchantPaymentFragment form = AppHost.shown(activity, MerchantPaymentFragment.class);
        assertEquals("Kape Tindahan", form.mTextViewMerchantName.getText().toString());

        // The balance caps the amount: Continue stays off over it.
        form.mEditTextAmount.setText("1500.01");
        // The account holds 1500.00, so one centavo over it keeps Continue disabled.
        assertFalse(form.mButtonContinue.isEnabled());
        form.mEditTextAmount.setText("250");
        assertTrue(form.mButtonContinue.isEnabled());
        form.mButtonContinue.performClick();
        AppHost.idle();

        MerchantConfirmationFragment confirmation = AppHost.shown(activity, MerchantConfirmationFragment.class);
        assertEquals("Kape Tindahan", confirmation.mTextViewName.getText().toString());
        // The typed "250" is shown with two decimals on the confirmation.
        assertEquals("250.00", confirmation.mTextViewPrice.getText().toString());
        confirmation.getView().findViewById(R.id.button_pay).performClick();

        AppHost.await(() -> AppHost.shown(activity, MerchantPaymentReceiptFragment.class) != null);
        // 1500.00 minus 250.00 leaves 1250.00 in the backend, and the receipt shows that same
        // figure.
        assertEquals("1250.00", backend.backend.balanceOf("09171234567"));
        MerchantPaymentReceiptFragment receipt = AppHost.shown(activity, MerchantPaymentReceiptFragment.class);
        assertTrue(receipt.mReferenceIdText.getText().toString().startsWith("QR-"));
        assertEquals("PHP 1250.00", receipt.mUpdatedBalanceText.getText().toString());
        assertEquals("Back to home", receipt.mTextViewBackToHome.getText().toString());
    }
}
