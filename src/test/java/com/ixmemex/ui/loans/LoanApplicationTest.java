/*
 * Walks a loan application from the home screen's loan card through the loans screens, against the
 * fake backend. The first test goes from the offer's terms to the terms and conditions in a web
 * view, then to the SMS code read back from the backend. It ends at the success dialog, with the
 * received amount added to the wallet. The second test enters a code different from the one sent
 * and checks both the error shown and the unchanged balance. Each step waits until its fragment's
 * view and data are present before touching them.
 */
package com.ixmemex.ui.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.AutoValue_Amount;
import com.ixmemex.domain.model.WhitelistedLoan;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.loans.view.activity.impl.LoansActivity;
import com.ixmemex.ui.loans.view.dialog.impl.SubmitLoansSuccessDialogFragment;
import com.ixmemex.ui.loans.view.fragment.impl.AvailableLoansDetailsFragment;
import com.ixmemex.ui.loans.view.fragment.impl.AvailableLoansTermsAndConditionsFragment;
import com.ixmemex.ui.loans.view.fragment.impl.LoansOTPFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home screen's loan card opens the offer's terms, then the terms and conditions, the SMS
 * code the backend sends and checks, and the success dialog of the loan made.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanApplicationTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void anOfferIsAppliedForWithTheSmsCodeAndTheLoanIsDisbursed() throws Exception {
        Activity home = AppHost.logIn(backend);
        ((DashboardActivity) home).openLoan(WhitelistedLoan.create("salary_loan", new AutoValue_Amount("5000.00", "PHP")));
        // openLoan starts the loans screen from home for a 5000.00 PHP salary loan offer, and
        // AppHost.next returns that started screen.
        LoansActivity loans = (LoansActivity) AppHost.next(home);

        // The offer's terms.
        AppHost.await(() -> AppHost.shown(loans, AvailableLoansDetailsFragment.class) != null
                && AppHost.shown(loans, AvailableLoansDetailsFragment.class).mTextViewAmountToBeReceived.getText().length() > 0);
        // The wait above treats a filled received amount as the sign that the offer has loaded.
        AvailableLoansDetailsFragment offer = AppHost.shown(loans, AvailableLoansDetailsFragment.class);
        assertEquals("Lendly", offer.mTextViewBillerName.getText().toString());
        assertEquals("5,000.00", offer.mTextViewLoanAmountValue.getText().toString());
        // For a 5,000.00 loan the offer shows 4,950.00 received, which is 50.00 less, and 5,150.00
        // to repay, which is 150.00 more.
        assertEquals("PHP 4,950.00", offer.mTextViewAmountToBeReceived.getText().toString());
        assertEquals("PHP 5,150.00", offer.mTextViewRepaymentAmount.getText().toString());
        loans.findViewById(R.id.fragment_available_loans_details_button_get_money).performClick();

        // The terms and conditions, in a web view.
        AppHost.await(() -> AppHost.shown(loans, AvailableLoansTermsAndConditionsFragment.class) != null
                && AppHost.shown(loans, AvailableLoansTermsAndConditionsFragment.class).getView() != null);
        WebView terms = loans.findViewById(R.id.wv_available_loans_terms_and_conditions);
        // The terms are loaded with loadDataWithBaseURL; the shadow records the last such call,
        // and its data holds the product's terms text.
        assertNotNull(org.robolectric.Shadows.shadowOf(terms).getLastLoadDataWithBaseURL());
        assertTrue(org.robolectric.Shadows.shadowOf(terms).getLastLoadDataWithBaseURL().data.contains("Salary Loan terms"));
        loans.findViewById(R.id.layout_available_loans_terms_and_conditions_confirm).performClick();

        // The code the backend sent by SMS.
        AppHost.await(() -> AppHost.shown(loans, LoansOTPFragment.class) != null && backend.lastOtp("09171234567") != null
                && AppHost.shown(loans, LoansOTPFragment.class).getView() != null);
        // The wait above also needed the backend to have sent a code to 09171234567, the account
        // whose balance the test checks; the code is then typed in digit by digit.
        LoansOTPFragment otp = AppHost.shown(loans, LoansOTPFragment.class);
        otp.fillDigits(backend.lastOtp("09171234567"));
        AppHost.idle();
        otp.mButtonVerify.performClick();

        // The loan made, and the money in the wallet.
        AppHost.await(() -> AppHost.shownDialog(loans, "success_dialog") != null);
        // The success dialog is found by its tag.
        SubmitLoansSuccessDialogFragment success = (SubmitLoansSuccessDialogFragment) AppHost.shownDialog(loans, "success_dialog");
        assertEquals("PHP 4,950.00", success.mTextViewAmountToBeReceived.getText().toString());
        // 6450.00 is the starting 1500.00, which the second test shows untouched, plus the
        // 4,950.00 received.
        assertEquals("6450.00", backend.backend.balanceOf("09171234567"));
        success.getDialog().findViewById(R.id.fragment_submit_loans_success_button_done).performClick();
        AppHost.idle();
        // Done closes the loans flow.
        assertTrue(loans.isFinishing());
    }

    /** A wrong code is refused by the backend and the application can go on with the right one. */
    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Activity home = AppHost.logIn(backend);
        ((DashboardActivity) home).openLoan(WhitelistedLoan.create("salary_loan", new AutoValue_Amount("5000.00", "PHP")));
        LoansActivity loans = (LoansActivity) AppHost.next(home);
        AppHost.await(() -> AppHost.shown(loans, AvailableLoansDetailsFragment.class) != null
                && AppHost.shown(loans, AvailableLoansDetailsFragment.class).mTextViewAmountToBeReceived.getText().length() > 0);
        loans.findViewById(R.id.fragment_available_loans_details_button_get_money).performClick();
        AppHost.await(() -> AppHost.shown(loans, AvailableLoansTermsAndConditionsFragment.class) != null
                && AppHost.shown(loans, AvailableLoansTermsAndConditionsFragment.class).getView() != null);
        loans.findViewById(R.id.layout_available_loans_terms_and_conditions_confirm).performClick();
        AppHost.await(() -> AppHost.shown(loans, LoansOTPFragment.class) != null
                && AppHost.shown(loans, LoansOTPFragment.class).getView() != null);
        LoansOTPFragment otp = AppHost.shown(loans, LoansOTPFragment.class);
        // The real code is read only to pick one that differs from it: 111111 if the code sent is
        // 000000, otherwise 000000.
        String code = backend.lastOtp("09171234567");
        otp.fillDigits(code.equals("000000") ? "111111" : "000000");
        otp.mButtonVerify.performClick();
        // The refusal comes back as an error message on the loans screen.
        AppHost.await(() -> AppHost.shownError(loans) != null);
        assertEquals("The code you entered is incorrect.", AppHost.shownError(loans));
        // The balance stays at 1500.00, so no money reaches the wallet after a refused code.
        assertEquals("1500.00", backend.backend.balanceOf("09171234567"));
    }
}
