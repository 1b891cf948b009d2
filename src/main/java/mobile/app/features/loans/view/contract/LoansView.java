package mobile.app.features.loans.view.contract;

import com.ixmemex.domain.model.LoanInstance;
import com.ixmemex.domain.model.WhitelistedLoan;
import java.util.List;
import mobile.app.domain.model.LoanItem;

/**
 * The loans grid as its presenter drives it.
 */
public interface LoansView {

    void openLoanList();

    void showRetryError();

    void showEmptyState();

    void showLoadingState();

    void updateLoans(List<? extends LoanItem> loanList);

    /** An offer tapped: its terms, with whether a loan is still unpaid. */
    void openLoanDetails(WhitelistedLoan whitelistedLoan, boolean hasUnpaidLoans);

    /** A loan tapped: its own screen. */
    void openLoanInstance(LoanInstance loanInstance);
}
