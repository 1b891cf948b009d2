/*
 * Drives the shop's purchase flow under Robolectric against a backend rule. Each test gets a
 * product's payment form from the helpers, waits for the form to load, continues to the
 * confirmation and taps Buy. The helpers must run in that order, because the confirmation appears
 * only after the form has loaded and accepted its fields. The assertions check both the screen
 * text and the balance the backend stores, so a purchase is shown to debit the account and a
 * refusal to leave it as it was.
 */
package com.ixmemex.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.shop.view.activity.impl.ShopActivity;
import com.ixmemex.ui.shop.view.fragment.impl.ShopConfirmationFragment;
import com.ixmemex.ui.shop.view.fragment.impl.ShopPaymentFragment;
import com.ixmemex.ui.shop.view.fragment.impl.ShopReceiptFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Buying from the shop: the payment form (biller fields, gift, recipient, fund source), the
 * backend's priced summary to confirm, and Buy, which debits the balance and ends in the receipt
 * dialog (done at once) or the full receipt (still processing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ShopPurchaseTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own backend. Balances
     * therefore start from the same amounts every time, and the arithmetic in the assertions below
     * depends on that.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** Waits for the payment form to have loaded what the product needs (the fund sources). */
    static ShopPaymentFragment payment(ShopActivity shop) throws InterruptedException {
        // The fund-source field showing the wallet's name is what marks the form's load as done.
        // Waiting for the fragment alone would not show that its data has arrived.
        AppHost.await(() -> AppHost.shown(shop, ShopPaymentFragment.class) != null
                && "IxmeMex Wallet".equals(ShopHost.text(shop, R.id.edit_text_fund_source)));
        return AppHost.shown(shop, ShopPaymentFragment.class);
    }

    /**
     * Taps Continue, then waits until the confirmation fragment exists and has a view, because its
     * fields are read by id right after. Callers must first fill every field the form checks, or
     * this condition is never met.
     */
    static ShopConfirmationFragment continueToConfirmation(ShopActivity shop) throws InterruptedException {
        shop.findViewById(R.id.button_shop_payment_continue).performClick();
        AppHost.await(() -> AppHost.shown(shop, ShopConfirmationFragment.class) != null
                && AppHost.shown(shop, ShopConfirmationFragment.class).getView() != null);
        return AppHost.shown(shop, ShopConfirmationFragment.class);
    }

    /**
     * A treat completes at once, so Buy ends in the dialog tagged purchase_dialog, not in the
     * receipt fragment. With no gift set, the confirmation shows the buyer's own number.
     */
    @Test
    public void aTreatIsBoughtAtOnceAndItsCouponShowsInTheReceiptDialog() throws Exception {
        ShopActivity shop = ShopHost.tapProduct(ShopHost.shopTab(backend), "Treats", "Donut box");
        payment(shop);

        continueToConfirmation(shop);
        assertEquals("PHP 199.00", ShopHost.text(shop, R.id.tv_shop_confirm_package_value));
        assertEquals("IxmeMex Wallet", ShopHost.text(shop, R.id.tv_shop_funds_source_value));
        assertEquals("09171234567", ShopHost.text(shop, R.id.tv_shop_mobile_number_value));

        shop.findViewById(R.id.btn_buy).performClick();
        AppHost.await(() -> AppHost.shownDialog(shop, "purchase_dialog") != null);
        // The account starts at 1500.00; 1500.00 less the 199.00 price leaves 1301.00, and the
        // backend stores that amount.
        assertEquals("1301.00", backend.backend.balanceOf("09171234567"));
        // The dialog's views are reached through the coupon view's root view, so the lookups below
        // search the whole dialog layout.
        View receipt = AppHost.shownDialog(shop, "purchase_dialog").getDialog().findViewById(R.id.cl_treats_coupon).getRootView();
        assertEquals("PHP 199.00", ShopHost.text(receipt, R.id.tv_purchase_receipt_paid_value));
        assertEquals("1301.00 PHP", ShopHost.text(receipt, R.id.tv_shop_purchase_receipt_current_balance));
        assertEquals("Donut box", ShopHost.text(receipt, R.id.tv_purchase_receipt_package_name));
        // A treat shows the treats coupon block and hides the order coupon block. Only the coupon
        // code's CPN prefix is fixed, so that is all that is checked.
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.cl_treats_coupon).getVisibility());
        assertEquals(View.GONE, receipt.findViewById(R.id.cl_order_coupon).getVisibility());
        assertTrue(ShopHost.text(receipt, R.id.tv_treats_coupon_code).startsWith("CPN"));

        // Closing the receipt dialog finishes the shop activity itself instead of returning to the
        // payment form.
        receipt.findViewById(R.id.btn_shop_purchase_receipt_close).performClick();
        AppHost.idle();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void aGiftFulfilledLaterAsksForItsFieldsAndEndsInTheFullReceipt() throws Exception {
        ShopActivity shop = ShopHost.tapProduct(ShopHost.shopTab(backend), "Others", "Movie ticket");
        ShopPaymentFragment form = payment(shop);
        // The product's dynamic fields are built into this layout. Its first child is the email
        // field's TextInputLayout, so the test reads that field's hint and error directly.
        TextInputLayout email = (TextInputLayout) form.mLinearLayoutDynamicFields.getChildAt(0);
        assertEquals("Email address", email.getHint().toString());

        // Continue turns the fields' checks on: an empty field says so, and nothing is priced.
        shop.findViewById(R.id.button_shop_payment_continue).performClick();
        AppHost.idle();
        // The error names the field with the same words as its hint.
        assertEquals("Please enter your Email address.", email.getError().toString());
        assertNull(AppHost.shown(shop, ShopConfirmationFragment.class));
        email.getEditText().setText("juan@mail.example");

        ((SwitchCompat) shop.findViewById(R.id.switch_send_gift)).setChecked(true);
        // Turning the gift switch on reveals the recipient number field. The signature name is
        // filled in from the account without being typed.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.auto_complete_text_view_mobile_number).getVisibility());
        ((EditText) shop.findViewById(R.id.auto_complete_text_view_mobile_number)).setText("09281234567");
        ((EditText) shop.findViewById(R.id.edit_text_message)).setText("Enjoy!");
        assertEquals("Juan Dela Cruz", ShopHost.text(shop, R.id.text_view_signature_name));

        continueToConfirmation(shop);
        // The mobile-number row is relabelled Recipient and shows the gift's number instead of the
        // buyer's.
        assertEquals("PHP 365.00", ShopHost.text(shop, R.id.tv_shop_confirm_package_value));
        assertEquals("Recipient", ShopHost.text(shop, R.id.tv_shop_mobile_number_label));
        assertEquals("09281234567", ShopHost.text(shop, R.id.tv_shop_mobile_number_value));
        // The confirmation joins the typed message and the signature on a new line, with the
        // signature after "- ".
        assertEquals("Enjoy!\n- Juan Dela Cruz", ShopHost.text(shop, R.id.tv_shop_message_value));
        // The dynamic field appears in the confirmation text as its label followed by a colon.
        assertTrue(AppHost.screen(shop).contains("Email address:"));

        shop.findViewById(R.id.btn_buy).performClick();
        // Unlike the treat, this purchase ends in the full receipt fragment. The wait also needs
        // the fragment's view, because the status and paid values are read by id next.
        AppHost.await(() -> AppHost.shown(shop, ShopReceiptFragment.class) != null
                && AppHost.shown(shop, ShopReceiptFragment.class).getView() != null);
        // 1500.00 less 365.00 leaves 1135.00, so the balance is debited while the order is still
        // processing.
        assertEquals("1135.00", backend.backend.balanceOf("09171234567"));
        assertEquals("Processing", ShopHost.text(shop, R.id.textViewTransactionStatusNote));
        assertEquals("PHP 365.00", ShopHost.text(shop, R.id.textViewPaidValue));
        assertEquals("09281234567", ShopHost.text(shop, R.id.textViewRecipient));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.viewGroupOrderCouponContainer).getVisibility());

        // Back to home leaves the shop.
        shop.findViewById(R.id.button_back_to_home).performClick();
        AppHost.idle();
        assertTrue(shop.isFinishing());
        // Leaving through Back to home finishes the shop with result code 5.
        assertEquals(5, shadowOf(shop).getResultCode());
    }

    /**
     * Logs in as the second account, which has less money. The first attempt is stopped on the
     * device by the number check; the second is refused by the backend.
     */
    @Test
    public void theBackendRefusesWhatTheBalanceDoesNotCoverAndAWrongRecipient() throws Exception {
        AppHost.logInAs(backend, "09281234567", "Secret123");
        // The dashboard is started for this logged-in account and switched to its Shop tab before
        // a product is tapped there.
        DashboardActivity home = (DashboardActivity) AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.bottom_nav))
                .setSelectedItemId(R.id.shop_fragment);
        AppHost.idle();
        ShopActivity shop = ShopHost.tapProduct(home, "Others", "Movie ticket");
        ShopPaymentFragment form = payment(shop);
        ((TextInputLayout) form.mLinearLayoutDynamicFields.getChildAt(0)).getEditText().setText("maria@mail.example");

        // A gift needs a mobile number.
        ((SwitchCompat) shop.findViewById(R.id.switch_send_gift)).setChecked(true);
        ((EditText) shop.findViewById(R.id.auto_complete_text_view_mobile_number)).setText("12345");
        shop.findViewById(R.id.button_shop_payment_continue).performClick();
        AppHost.idle();
        // A number such as 12345 fails the check before anything reaches the confirmation, and the
        // message comes in the error dialog. The dialog is dismissed so that the next attempt
        // starts with no dialog showing.
        assertEquals("Please enter a valid mobile number.", AppHost.shownError(shop));
        DialogFragment error = AppHost.shownDialog(shop, "error_dialog");
        error.dismiss();
        AppHost.idle();

        // 365.00 is more than the 250.75 Maria has: the backend refuses, and the balance stays.
        ((SwitchCompat) shop.findViewById(R.id.switch_send_gift)).setChecked(false);
        // Turning the gift off removes the recipient check, so Continue now reaches the
        // confirmation.
        continueToConfirmation(shop);
        shop.findViewById(R.id.btn_buy).performClick();
        AppHost.await(() -> AppHost.shownError(shop) != null);
        assertEquals("You do not have enough balance for this transaction.", AppHost.shownError(shop));
        // The refused purchase leaves the stored balance exactly as it was.
        assertEquals("250.75", backend.backend.balanceOf("09281234567"));
        // The refusal dialog's positive button reads Back to Shop. Tapping it finishes the shop
        // activity instead of going back to the form.
        assertEquals("Back to Shop", ((TextView) AppHost.shownDialog(shop, "error_dialog").getDialog().findViewById(android.R.id.button1)).getText().toString());
        ((TextView) AppHost.shownDialog(shop, "error_dialog").getDialog().findViewById(android.R.id.button1)).performClick();
        AppHost.idle();
        assertTrue(shop.isFinishing());
    }
}
