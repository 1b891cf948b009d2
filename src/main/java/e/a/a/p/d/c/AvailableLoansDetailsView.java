/*
 * Everything the offer screen shows, from loading and errors to each term, plus the hand-off to
 * the next step.
 */
package e.a.a.p.d.c;

import com.ixmemex.domain.model.LoanProductDetails;

/**
 * A loan offer's terms as their presenter shows them.
 */
public interface AvailableLoansDetailsView {

    void showProductDetails(LoanProductDetails loanProductDetails);

    void showAmountToBeReceived(String amountToBeReceived);

    void showBillerInfo(String billerLogoUrl, String billerName);

    void dismissView();

    void showInterest(String interest);

    /**
     * Currency and amount come separately here, while the other amount methods take one string
     * with the currency already in it.
     */
    void showLoanAmount(String currency, String loanAmount);

    void goBack();

    void showNetworkError(String message);

    void showServerError(String message);

    void showLoanShareInfo(String loanShareInfo);

    void showLoanTerm(String loanTerm);

    void showRepaymentAmount(String formattedAmount);

    void showServiceFee(String serviceFee);

    void showContentView();

    void showLoadingView();
}
