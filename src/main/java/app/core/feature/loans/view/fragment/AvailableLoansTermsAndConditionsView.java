/*
 * Contract for the terms screen: it loads the terms HTML, shows a text line, and receives either
 * the created application to go on with or an error.
 */
package app.core.feature.loans.view.fragment;

import app.core.domain.model.LoanApplication;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.LoanProductDetails;

/**
 * A loan offer's terms and conditions.
 */
public interface AvailableLoansTermsAndConditionsView {

    void showError(IxmeMexError ixmeMexError);

    void proceedWithLoanApplication(LoanProductDetails loanProductDetails, LoanApplication loanApplication);

    void loadTermsAndConditions(String html);

    void showTermsAndConditionsText(String termsAndConditionsLink);
}
