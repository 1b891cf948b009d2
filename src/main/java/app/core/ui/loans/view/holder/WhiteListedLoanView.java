package app.core.ui.loans.view.holder;

/**
 * An offer's cell: the lender's logo, the most it lends and its interest.
 */
public interface WhiteListedLoanView {

    void setAmount(String currency, String amount);

    void setInterest(String interest);
}
