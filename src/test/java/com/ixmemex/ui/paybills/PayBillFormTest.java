/*
 * Exercises the generic biller payment form. The tests cover prefilled biller details, the barcode
 * scanner round trip, the biller's amount limit, the backend's check of the account, and a
 * biller's own required field. openBiller is shared with the other pay bills tests. It taps a
 * category, waits for that category's single-biller list, taps the biller and returns the loaded
 * form. Category 0 leads to a biller without extra fields. Category 1 leads to one whose
 * service_area field is found through layoutsByKey.
 */
package com.ixmemex.ui.paybills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.paybills.view.activity.impl.PayBillsActivity;
import com.ixmemex.ui.paybills.view.fragment.impl.BillersV2Fragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsConfirmationFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsFragment;
import com.ixmemex.ui.qr.view.activity.impl.BarcodeScannerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.device.QrCamera;

/** A biller's payment form, built from the backend's fields, with the barcode scanner. */
@RunWith(RobolectricTestRunner.class)
public class PayBillFormTest {

    /**
     * A new backend instance for each test method.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** Opens the biller of the category at {@code category} (its only biller) and waits for its form. */
    static PayBillsFragment openBiller(PayBillsActivity bills, int category) throws Exception {
        // Both taps go through PayBillsHost.tap, which lays the list out so the holder at the
        // position exists.
        PayBillsHost.tap(PayBillsHost.categories(bills).mRecyclerViewBillersCategoryList, category, R.id.biller_category_container);
        // Waiting for exactly one item means openBiller only suits categories with a single
        // biller. A longer list would never satisfy this wait.
        AppHost.await(() -> PayBillsHost.top(bills) instanceof BillersV2Fragment
                && ((BillersV2Fragment) PayBillsHost.top(bills)).adapter.getItemCount() == 1);
        PayBillsHost.tap(((BillersV2Fragment) PayBillsHost.top(bills)).mRecyclerViewBillersList, 0, R.id.biller_card_logo);
        // form waits until the biller name is set, so the form is loaded when openBiller returns.
        return PayBillsHost.form(bills);
    }

    @Test
    public void theScannedAccountAndAnAmountWithinTheLimitGoOnToConfirmation() throws Exception {
        PayBillsActivity bills = PayBillsHost.open(backend);
        PayBillsFragment form = openBiller(bills, 0);
        assertEquals("Meralco", form.mTextViewBiller.getText().toString());
        // The account field's hint is the label this biller gives its account number.
        assertEquals("Customer Account Number", form.mTextInputLayoutAccountNumber.getHint().toString());
        // The balance loads separately from the form, hence its own wait. 1,500.00 is the starting
        // balance.
        AppHost.await(() -> form.mTextViewAvailableBalance.getText().toString().equals("PHP 1,500.00"));

        // The barcode: the scanner reads the bill and its number fills the account.
        form.mImageViewBarcode.performClick();
        AppHost.idle();
        // The scanner is captured as a request for a result instead of being run, so the test
        // starts it from that intent.
        ShadowActivity.IntentForResult request = shadowOf(bills).getNextStartedActivityForResult();
        assertEquals(BarcodeScannerActivity.class.getName(), request.intent.getComponent().getClassName());
        // The biller's id goes to the scanner as the source extra.
        assertEquals("meralco", request.intent.getStringExtra("source"));
        Activity scanner = AppHost.start(request.intent);
        QrCamera.showCode("1234 567 890");
        // The scanner finishes by itself once it has read the shown code.
        AppHost.await(scanner::isFinishing);
        Intent scanned = shadowOf(scanner).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The scanner's result is handed to the pay bills activity through its shadow, as
        // onActivityResult would receive it.
        shadowOf(bills).receiveResult(request.intent, Activity.RESULT_OK, scanned);
        AppHost.idle();
        // The spaces in the scanned 1234 567 890 are dropped, leaving 1234567890.
        assertEquals("1234567890", form.mEditTextAccountNumber.getText().toString());

        // More than the biller takes cannot go on.
        PayBillsHost.type(form.mEditTextAmount, "100000.01");
        // 100000.01 is one cent over the biller's 100,000.00 limit, so Continue is disabled.
        assertFalse(form.mButtonContinue.isEnabled());
        // The message claims no limit but the biller's (100,000.00).
        assertFalse(form.mTextViewBCF.getText().toString().contains("50,000.00"));
        PayBillsHost.type(form.mEditTextAmount, "250.50");
        // 250.50 is within both the limit and the balance, so Continue is enabled again.
        assertTrue(form.mButtonContinue.isEnabled());

        form.mButtonContinue.performClick();
        AppHost.await(() -> PayBillsHost.top(bills) instanceof PayBillsConfirmationFragment
                && ((PayBillsConfirmationFragment) PayBillsHost.top(bills)).getView() != null);
        PayBillsConfirmationFragment confirmation = (PayBillsConfirmationFragment) PayBillsHost.top(bills);
        assertEquals("Meralco", confirmation.mTextViewCompanyName.getText().toString());
        // This biller charges no fee, so the price equals the 250.50 typed.
        assertEquals("250.50", confirmation.mTextViewPrice.getText().toString());
    }

    /** The backend checks the account against the biller's rules; its reason shows in the error dialog. */
    @Test
    public void anAccountTheBillerRejectsShowsTheBackendsReason() throws Exception {
        PayBillsActivity bills = PayBillsHost.open(backend);
        PayBillsFragment form = openBiller(bills, 0);
        // The form accepts five digits. The rejection comes only from the backend once Continue
        // sends the request.
        PayBillsHost.type(form.mEditTextAccountNumber, "12345");
        PayBillsHost.type(form.mEditTextAmount, "100");
        form.mButtonContinue.performClick();
        AppHost.await(() -> AppHost.shownError(bills) != null);
        assertEquals("The Customer Account Number you entered is invalid.", AppHost.shownError(bills));
        // After a rejection, the form stays on top.
        assertTrue(PayBillsHost.top(bills) instanceof PayBillsFragment);
    }

    /** A biller's own list field must be picked before the payment goes on. */
    @Test
    public void aBillersOwnFieldIsRequired() throws Exception {
        PayBillsActivity bills = PayBillsHost.open(backend);
        PayBillsFragment form = openBiller(bills, 1);
        // mUIContainer holds the biller's own fields, and this biller has exactly one.
        assertEquals(1, form.mUIContainer.getChildCount());
        // Maynilad charges a fee: the note shown before any amount claims none.
        assertFalse(form.mTextViewBCF.getText().toString().contains("No convenience fee"));
        // Account and amount are both acceptable, so the unset service area is the only reason
        // left for refusal.
        PayBillsHost.type(form.mEditTextAccountNumber, "12345678");
        PayBillsHost.type(form.mEditTextAmount, "100");
        form.mButtonContinue.performClick();
        AppHost.await(() -> AppHost.shownError(bills) != null);
        assertTrue(AppHost.shownError(bills).contains("Service area"));

        // The error dialog is dismissed before the field is filled and the form is retried.
        AppHost.shownDialog(bills, "error_dialog").dismiss();
        // Setting the text of the service area's input fills the field, and the retry then reaches
        // confirmation.
        form.layoutsByKey.get("service_area").getEditText().setText("North");
        AppHost.idle();
        form.mButtonContinue.performClick();
        AppHost.await(() -> PayBillsHost.top(bills) instanceof PayBillsConfirmationFragment);
    }
}
