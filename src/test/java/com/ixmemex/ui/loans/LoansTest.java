/*
 * Exercises the loans screen, opened from home for different accounts. openLoans goes through the
 * app navigator, and grid waits for the loans list to hold an exact number of entries before
 * laying it out. The tests cover an offer opening its terms, and an account with no loans sent to
 * home's Shop tab. They also cover an active loan paid through pay bills, whose result closes the
 * flow, and the history and support actions opening web pages.
 */
package com.ixmemex.ui.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.LoanInstance;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.ShopFragment;
import com.ixmemex.ui.loans.view.activity.impl.LoansActivity;
import com.ixmemex.ui.loans.view.fragment.impl.AvailableLoansDetailsFragment;
import com.ixmemex.ui.loans.view.fragment.impl.LoanInstanceFragment;
import com.ixmemex.ui.loans.view.fragment.impl.LoansFragment;
import com.ixmemex.ui.loans.view.fragment.impl.NoLoansFragment;
import com.ixmemex.ui.paybills.view.activity.impl.PayBillsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.core.common.navigation.ActivityNavigator;

/** The loans list, no loans, one loan paid through pay bills, history and support. */
@RunWith(RobolectricTestRunner.class)
public class LoansTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Opens the loans screen through the navigator's openLoans with a null second argument, then
     * casts the screen that starts.
     */
    static LoansActivity openLoans(Activity from) throws Exception {
        return (LoansActivity) AppHost.open(from, (navigator, activity) -> navigator.openLoans(activity, null));
    }

    /**
     * Waiting for exactly count entries keeps a list that is still filling from being read. The
     * layout at 1080 by 5000 pixels binds the rows so their views can be clicked.
     */
    static RecyclerView grid(LoansActivity loans, int count) throws Exception {
        AppHost.await(() -> AppHost.shown(loans, LoansFragment.class) != null
                && AppHost.shown(loans, LoansFragment.class).adapter.getItemCount() == count);
        RecyclerView grid = AppHost.shown(loans, LoansFragment.class).mRecyclerViewLoan;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 5000);
        return grid;
    }

    @Test
    public void theListShowsTheOfferAndATapOpensItsTerms() throws Exception {
        LoansActivity loans = openLoans(AppHost.logIn(backend));
        // This account has two entries; position 1 holds the offer, whose amount shows as
        // 5,000.00.
        RecyclerView grid = grid(loans, 2);
        assertTrue(AppHost.screen(loans).contains("Available loans"));
        assertTrue(AppHost.screen(loans).contains("5,000.00"));

        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.groupView).performClick();
        AppHost.await(() -> AppHost.shown(loans, AvailableLoansDetailsFragment.class) != null
                && AppHost.shown(loans, AvailableLoansDetailsFragment.class).mTextViewBillerName.getText().length() > 0);
    }

    @Test
    public void anAccountWithoutLoansIsOfferedTheShop() throws Exception {
        // This account has no loans, so the empty-state fragment with its shop button shows
        // instead of the list.
        LoansActivity loans = openLoans(AppHost.logInAs(backend, "09351234567", "Welcome12"));
        AppHost.await(() -> AppHost.shown(loans, NoLoansFragment.class) != null);
        loans.findViewById(R.id.button_shop_now).performClick();
        AppHost.idle();
        // Home opens at its Shop tab.
        DashboardActivity home = (DashboardActivity) AppHost.next(loans);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof ShopFragment);
    }

    @Test
    public void aLoanIsPaidThroughPayBillsAndResult2ClosesTheLoans() throws Exception {
        // This account has an active loan; the button at position 1 opens that loan's details.
        LoansActivity loans = openLoans(AppHost.logInAs(backend, "09281234567", "Secret123"));
        RecyclerView grid = grid(loans, 2);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.buttonView).performClick();
        AppHost.await(() -> AppHost.shown(loans, LoanInstanceFragment.class) != null
                && AppHost.shown(loans, LoanInstanceFragment.class).getView() != null);
        LoanInstanceFragment loan = AppHost.shown(loans, LoanInstanceFragment.class);
        assertEquals("LN-500001", loan.mTextViewContractNumber.getText().toString());
        assertEquals("Active", loan.mTextViewStatus.getText().toString());
        assertEquals("PHP 2,060.00", loan.mTextViewRepaymentAmount.getText().toString());

        loan.mButtonPay.performClick();
        AppHost.idle();
        // The pay click starts pay bills for a result with request code 200, asks it to finish on
        // success, and passes the loan as the billable whose account number is the contract
        // number.
        ShadowActivity.IntentForResult pay = shadowOf(loans).getNextStartedActivityForResult();
        assertEquals(200, pay.requestCode);
        assertEquals(PayBillsActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertTrue(pay.intent.getBooleanExtra("on_success_finish", false));
        assertEquals("LN-500001", ((LoanInstance) pay.intent.getParcelableExtra("billable")).getAccountNumber());

        // Pay bills ends with result 2 once paid: the loans flow closes.
        shadowOf(loans).receiveResult(pay.intent, 2, null);
        AppHost.idle();
        assertTrue(loans.isFinishing());
    }

    @Test
    public void historyAndSupportOpenTheLendersPages() throws Exception {
        LoansActivity loans = openLoans(AppHost.logIn(backend));
        // Each call starts the web screen with its lender page constant under "web_url".
        loans.openLoanHistory();
        Intent history = shadowOf(loans).getNextStartedActivity();
        assertEquals(ActivityNavigator.LOAN_HISTORY_URL, history.getStringExtra("web_url"));
        loans.openLoanSupport();
        Intent support = shadowOf(loans).getNextStartedActivity();
        assertEquals(ActivityNavigator.LOAN_SUPPORT_URL, support.getStringExtra("web_url"));
        // This is checked after both calls, so it shows only that the screen is finishing by then,
        // not which call finished it.
        assertTrue(loans.isFinishing());
        assertNotNull(history.getComponent());
    }
}
