package app.core.feature.loans.presenter;

import com.ixmemex.domain.model.LoanProductDetails;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.loans.view.fragment.AvailableLoansTermsAndConditionsView;

/**
 * A loan offer's terms and conditions, and the application once agreed.
 */
public interface AvailableLoansTermsAndConditionsPresenter extends ViewAttachablePresenter<AvailableLoansTermsAndConditionsView> {

    void setLoanProductDetails(LoanProductDetails loanProductDetails);

    void onAgreeTerms();
}
