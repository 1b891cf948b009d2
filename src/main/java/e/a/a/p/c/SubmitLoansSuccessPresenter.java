/*
 * One call fills the dialog from two objects passed in: the loan's product details and the
 * verification of the loan.
 */
package e.a.a.p.c;

import com.ixmemex.domain.model.LoanProductDetails;
import com.ixmemex.domain.model.VerifyLoans;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.p.d.b.SubmitLoansSuccessView;

/**
 * The dialog of a loan just made.
 */
public interface SubmitLoansSuccessPresenter extends ViewAttachablePresenter<SubmitLoansSuccessView> {

    void loadLoanDetails(LoanProductDetails loanProductDetails, VerifyLoans verifyLoans);
}
