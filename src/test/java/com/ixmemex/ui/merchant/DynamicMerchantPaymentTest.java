/*
 * Pays a merchant whose amount comes with the payment id, either from a scanned code or from an
 * intent marked as coming from a web page. Both tests reach the same form and confirmation through
 * continueAndPay. The scan ends on the receipt, and a second try of the paid id fails. The web
 * page start ends on the success dialog, whose close button finishes the activity.
 */
package com.ixmemex.ui.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.merchant.view.activity.impl.DynamicMerchantActivity;
import com.ixmemex.ui.merchant.view.dialog.impl.MerchantPaymentSuccessfulDialogFragment;
import com.ixmemex.ui.merchant.view.fragment.impl.DynamicMerchantConfirmationFragment;
import com.ixmemex.ui.merchant.view.fragment.impl.DynamicMerchantPaymentFragment;
import com.ixmemex.ui.merchant.view.fragment.impl.MerchantPaymentReceiptFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.common.navigation.ActivityNavigator;

/** A dynamic QR code or payment id: the merchant's own amount is paid once; from a web page it ends in the success dialog. */
@RunWith(RobolectricTestRunner.class)
public class DynamicMerchantPaymentTest {

    /**
     * Both tests pay "PAY-5001". Each uses the rule's backend, and the second test can still pay
     * the id, so the payment made in the first test is not seen there.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Waits for the payment form to show, with the merchant name filled in from the lookup, then
     * taps Continue and, after an idle, Pay on the confirmation. Nothing waits after Pay, so
     * callers await the outcome.
     */
    private static void continueAndPay(DynamicMerchantActivity activity) throws Exception {
        AppHost.await(() -> AppHost.shown(activity, DynamicMerchantPaymentFragment.class) != null
                && AppHost.shown(activity, DynamicMerchantPaymentFragment.class).mTextViewMerchantName.getText().length() > 0);
        DynamicMerchantPaymentFragment form = AppHost.shown(activity, DynamicMerchantPaymentFragment.class);
        form.getView().findViewById(R.id.fragment_dynamic_merchant_payment_button_continue).performClick();
        AppHost.idle();
        AppHost.shown(activity, DynamicMerchantConfirmationFragment.class).getView()
                .findViewById(R.id.fragment_dynamic_merchant_confirmation_button_pay).performClick();
    }

    @Test
    public void payingAScannedPaymentPaysItsAmountOnce() throws Exception {
        // The code carries both the merchant id and the payment id, so the amount comes from the
        // backend and is not typed.
        DynamicMerchantActivity activity = (DynamicMerchantActivity) MerchantHost.scan(backend,
                "exampleapp://merchant?id=M-1002&paymentId=PAY-5001");
        continueAndPay(activity);
        AppHost.await(() -> AppHost.shown(activity, MerchantPaymentReceiptFragment.class) != null);
        // The account drops from 1500.00 to 1350.00, so the PHP 150.00 was taken once.
        assertEquals("1350.00", backend.backend.balanceOf("09171234567"));
        MerchantPaymentReceiptFragment receipt = AppHost.shown(activity, MerchantPaymentReceiptFragment.class);
        assertEquals("Jeepney Eats", receipt.mMerchantNameText.getText().toString());
        assertEquals("PHP 150.00", receipt.mAmountText.getText().toString());

        // The same payment id, now paid, from a web page: the lookup fails and the error closes the flow.
        Intent again = new Intent().setClassName(RuntimeEnvironment.getApplication(), ActivityNavigator.DYNAMIC_MERCHANT_ACTIVITY)
                .putExtra("payment_id", "PAY-5001").putExtra("is_from_webview", true);
        DynamicMerchantActivity closed = (DynamicMerchantActivity) AppHost.start(again);
        AppHost.await(() -> AppHost.shownError(closed) != null);
        assertEquals("This payment was already made or does not exist.", AppHost.shownError(closed));
        // The balance is still 1350.00, so the failed lookup charged nothing.
        assertEquals("1350.00", backend.backend.balanceOf("09171234567"));
    }

    @Test
    public void aPaymentFromAWebPageEndsInTheSuccessDialog() throws Exception {
        // The activity is started directly and not through MerchantHost.scan, which logs in
        // itself, so this test logs in first.
        AppHost.logIn(backend);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), ActivityNavigator.DYNAMIC_MERCHANT_ACTIVITY)
                .putExtra("payment_id", "PAY-5001").putExtra("is_from_webview", true);
        DynamicMerchantActivity activity = (DynamicMerchantActivity) AppHost.start(intent);
        continueAndPay(activity);
        AppHost.await(() -> AppHost.shownDialog(activity, "payment_successful_dialog") != null);
        MerchantPaymentSuccessfulDialogFragment dialog =
                (MerchantPaymentSuccessfulDialogFragment) AppHost.shownDialog(activity, "payment_successful_dialog");
        assertEquals("PHP 150.00", dialog.mTextViewAmount.getText().toString());
        // Only the prefix of the reference id is fixed; the rest comes from the backend.
        assertTrue(dialog.mTextViewReferenceId.getText().toString().startsWith("QR-"));
        // The close button is looked up on the dialog's window and not on a fragment view.
        dialog.getDialog().findViewById(R.id.fragment_merchant_payment_successful_button_close).performClick();
        AppHost.idle();
        assertTrue(activity.isFinishing());
    }
}
