/*
 * Fills the loan screen from a LoanInstance. Common fields come first, with amounts formatted as
 * pesos, then one branch on the status string picks the status label, progress, image and whether
 * the pay button shows. Statuses other than active, overdue, paid and failed fall to processing,
 * which is split on whether a repayment date exists. Pay now only hands the stored loan to the
 * view, so setLoanInstance must have run first.
 */
package app.core.feature.loans.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.LoanInstance;

import java.math.BigDecimal;
import java.util.Locale;

import app.core.base.mvp.BasePresenter;
import app.core.feature.loans.presenter.LoanInstancePresenter;
import app.core.feature.loans.view.fragment.LoanInstanceView;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows a loan by its status: the days left of a running loan, the days past due of an overdue one, a paid
 * or a processing one; a loan that is due can be paid now (in pay bills).
 */
public class LoanInstancePresenterImpl extends BasePresenter<LoanInstanceView> implements LoanInstancePresenter {

    public final Subject<IxmeMexError> errors;
    public LoanInstance loan;

    public LoanInstancePresenterImpl(Subject<IxmeMexError> errors) {
        this.errors = errors;
    }

    /**
     * Parses the amount as a BigDecimal and formats it with US grouping and two decimals, so
     * "12500.5" gives "PHP 12,500.50". Null gives an empty string, and a non-numeric string throws
     * NumberFormatException.
     */
    static String peso(String amount) {
        return amount == null ? "" : String.format(Locale.US, "PHP %,.2f", new BigDecimal(amount));
    }

    @Override
    public void setLoanInstance(LoanInstance loanInstance) {
        loan = loanInstance;
        view.loadProviderImage(loan.providerLogo);
        view.setProviderName(loan.providerName);
        view.setContractNumber(loan.id);
        view.setDateApplied(loan.dateApplied);
        view.setLoanAmount(peso(loan.amount));
        view.setLoanTerm(loan.termDays + " days");
        view.setInterest(loan.interestPercent == null ? "" : loan.interestPercent + "%");
        view.setRepaymentAmount(peso(loan.repaymentAmount));
        view.setRepaymentDate(String.valueOf(loan.repaymentDate));
        if ("active".equals(loan.status)) {
            view.showActiveStatus("Active");
            view.showActiveProgress(loan.termDays, loan.daysRemaining);
            view.setActiveRemaining(String.valueOf(loan.daysRemaining), "days", "left to pay");
            view.showPayButton();
        } else if ("overdue".equals(loan.status)) {
            view.showOverdueStatus("Overdue");
            // Negating daysRemaining gives the days past due, and the bar value is capped at the
            // term. For example, a 30-day term with daysRemaining of -45 draws 30 while the label
            // says 45.
            view.showOverdueProgress(loan.termDays, Math.min(loan.termDays, -loan.daysRemaining));
            view.setOverdueRemaining(String.valueOf(-loan.daysRemaining), "days", "overdue");
            view.showPayButton();
        } else if ("paid".equals(loan.status)) {
            view.showPaidStatus("Paid");
            view.showPaidLoansImage();
            view.hidePayButton();
        } else if ("failed".equals(loan.status)) {
            view.showFailedProcessingStatus("Not approved");
            view.showUnprocessedLoansImage();
            view.showProcessingWithoutDetails();
            view.hidePayButton();
        } else {
            view.showProcessingLoansImage();
            // The processing text differs by whether a repayment date is set, and both texts come
            // from the view's getters.
            if (loan.repaymentDate == null) {
                view.showPendingProcessingStatus(view.getProcessingNoDateStatus());
                view.showProcessingNoDate();
            } else {
                view.showPendingProcessingStatus(view.getProcessingNoLoanTermStatus());
                view.showProcessingNoLoanTerm();
            }
            view.hidePayButton();
        }
    }

    @Override
    public void onPayNowClicked() {
        view.showLoanDetails(loan);
    }
}
