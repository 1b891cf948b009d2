/*
 * Runs a tax payment through PayBillsBIRFragment and BIRSuccessDialogFragment. A second test
 * checks that an error reported to PayBillsActivity shows without opening that form. The first
 * test reaches the form through category 2 and closes the reminder dialog. It then changes the tax
 * type to see the form and series refill, fills the codes and a date, and confirms and pays. The
 * balance checks follow from the 1500.00 starting balance less the 1000 paid, with no fee.
 */
package com.ixmemex.ui.paybills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.paybills.view.activity.impl.PayBillsActivity;
import com.ixmemex.ui.paybills.view.dialog.impl.BIRSuccessDialogFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.BillersV2Fragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsBIRFragment;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsConfirmationFragment;

import org.joda.time.DateTime;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A tax (BIR) payment on its own form: tax type, form and series, RDO and branch codes, dates. */
@RunWith(RobolectricTestRunner.class)
public class TaxPaymentTest {

    /**
     * A new backend instance for each test method.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theTaxFormOffersTheFormsOfItsTaxTypeAndIsPaidAfterConfirmation() throws Exception {
        PayBillsActivity bills = PayBillsHost.open(backend);
        // Category 2 lists only the tax biller.
        PayBillsHost.tap(PayBillsHost.categories(bills).mRecyclerViewBillersCategoryList, 2, R.id.biller_category_container);
        AppHost.await(() -> PayBillsHost.top(bills) instanceof BillersV2Fragment
                && ((BillersV2Fragment) PayBillsHost.top(bills)).adapter.getItemCount() == 1);
        PayBillsHost.tap(((BillersV2Fragment) PayBillsHost.top(bills)).mRecyclerViewBillersList, 0, R.id.biller_card_logo);
        // A non-empty form series shows that the tax type's defaults have been applied.
        AppHost.await(() -> PayBillsHost.top(bills) instanceof PayBillsBIRFragment
                && ((PayBillsBIRFragment) PayBillsHost.top(bills)).mEditTextFormSeries.getText().length() > 0);
        PayBillsBIRFragment form = (PayBillsBIRFragment) PayBillsHost.top(bills);

        // The reminder of what the form asks for shows first; its close dismisses it.
        assertNotNull(AppHost.shownDialog(bills, "bir_reminder"));
        // The close button dismisses the reminder, after which nothing is shown under its tag.
        AppHost.shownDialog(bills, "bir_reminder").getDialog().findViewById(R.id.button_close_reminder_tutorial).performClick();
        AppHost.idle();
        assertNull(AppHost.shownDialog(bills, "bir_reminder"));

        // The default tax type IT brings form 1701Q and series Q1.
        assertEquals("IT", form.mEditTextTaxType.getText().toString());
        assertEquals("1701Q", form.mEditTextFormType.getText().toString());
        assertEquals("Q1", form.mEditTextFormSeries.getText().toString());
        // Another tax type offers its own forms.
        PayBillsHost.type(form.mEditTextTaxType, "VT");
        assertEquals("2550M", form.mEditTextFormType.getText().toString());
        assertEquals("Monthly", form.mEditTextFormSeries.getText().toString());

        PayBillsHost.type(form.mEditTextAccountNumber, "123456789");
        PayBillsHost.type(form.mEditTextRDOCode, "040");
        PayBillsHost.type(form.mEditTextBranchCode, "00000");
        // Child 1 of the dynamic container is the date row, with day, month and year inputs in
        // that order.
        ViewGroup date = (ViewGroup) form.mUIContainer.getChildAt(1);
        ((TextInputLayout) date.getChildAt(0)).getEditText().setText("31");
        ((TextInputLayout) date.getChildAt(1)).getEditText().setText("03");
        ((TextInputLayout) date.getChildAt(2)).getEditText().setText(String.valueOf(DateTime.now().getYear()));
        // 1000 is within the 1500.00 starting balance.
        PayBillsHost.type(form.mEditTextAmount, "1000");
        form.mButtonContinue.performClick();
        AppHost.await(() -> PayBillsHost.top(bills) instanceof PayBillsConfirmationFragment
                && PayBillsHost.top(bills).getView() != null);

        bills.findViewById(R.id.bill_pay_button).performClick();
        AppHost.await(() -> AppHost.shownDialog(bills, "bir_success_dialog") != null);
        BIRSuccessDialogFragment success = (BIRSuccessDialogFragment) AppHost.shownDialog(bills, "bir_success_dialog");
        // The TIN shown is the account number typed into the form.
        assertEquals("123456789", success.mTextViewTIN.getText().toString());
        // The tax form's fields under their labels.
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < success.mViewGroupDynamicFields.getChildCount(); i++) {
            // Each dynamic row keeps its label in text_view_label. Collecting the labels lets a
            // failed check print them all.
            labels.add(((TextView) success.mViewGroupDynamicFields.getChildAt(i).findViewById(R.id.text_view_label)).getText().toString());
        }
        // containsAll allows more fields than these three.
        assertTrue(labels.toString(), labels.containsAll(List.of("Tax type", "RDO code", "Period end")));
        assertEquals("PHP 500.00", success.mTextViewUpdatedBalance.getText().toString());
        // 1500.00 less the 1000 paid, with no fee added.
        assertEquals("500.00", backend.backend.balanceOf("09171234567"));
    }

    /** The biller screens report their errors through the host: an error shows, it does not open the tax form. */
    @Test
    public void anErrorFromTheBillerScreensShowsTheErrorNotTheTaxForm() throws Exception {
        PayBillsActivity bills = PayBillsHost.open(backend);
        // showError is called on the activity directly, the way a biller screen reports through
        // its host.
        bills.showError("The billers could not load.");
        AppHost.idle();
        assertEquals("The billers could not load.", AppHost.shownError(bills));
        assertFalse(PayBillsHost.top(bills) instanceof PayBillsBIRFragment);
    }
}
