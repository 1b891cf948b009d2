package e.a.a.p.d.b;



/**
 * The dialog of a loan just made.
 */
public interface SubmitLoansSuccessView {

    void showCustomerInfo(String customerName, String ixmeMexNumber);

    void showBillerInfo(String logoUrl, String billerName);

    void showLoanDetails(String loanAmount, String loanTerm, String repaymentAmount, String serviceFee, String amountToBeReceived);
}
