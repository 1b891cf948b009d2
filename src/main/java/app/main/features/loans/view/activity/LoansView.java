package app.main.features.loans.view.activity;

import com.ixmemex.domain.model.WhitelistedLoan;

/**
 * The loans host as its presenter drives it: the first screen (the list, or an offer handed over), and the flow's end.
 */
public interface LoansView {

    void showLoansList();

    void showNoLoans();

    void showUpgradePrompt();

    void showWhitelistedLoan(WhitelistedLoan whitelistedLoan);

    void returnToPrevious();

    WhitelistedLoan getWhitelistedLoan();

    void closeLoansFlow();

    void goBack();

    void openLoanHistory();

    void openLoanSupport();
}
