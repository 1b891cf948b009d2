/*
 * Declares the loans grid's presenter. It loads the offers and loans and handles a tap on an
 * offer, with its repeat-loan flag, or on an existing loan.
 */
package mobile.app.features.loans.presenter;

import com.ixmemex.domain.model.LoanInstance;
import com.ixmemex.domain.model.WhitelistedLoan;

import app.core.base.mvp.ViewAttachablePresenter;
import mobile.app.features.loans.view.contract.LoansView;

/**
 * The loans grid: the account's offers and loans.
 */
public interface LoansPresenter extends ViewAttachablePresenter<LoansView> {

    void loadLoans();

    void whiteListedLoanClicked(WhitelistedLoan loan, boolean repeatLoan);

    void loanInstanceClicked(LoanInstance loanInstance);
}
