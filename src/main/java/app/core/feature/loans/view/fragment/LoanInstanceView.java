/*
 * Contract the loan screen implements. Setters take text the presenter has already formatted,
 * status methods come in one set per status, and two getters return processing texts that the
 * presenter passes back into showPendingProcessingStatus.
 */
package app.core.feature.loans.view.fragment;

import com.ixmemex.domain.model.LoanInstance;

/**
 * One loan's screen as its presenter fills it.
 */
public interface LoanInstanceView {

    void showFailedProcessingStatus(String title);

    /**
     * LoanInstancePresenterImpl passes the term in days first and the days remaining second.
     */
    void showActiveProgress(int percent, int valueRemaining);

    void setActiveRemaining(String valueRemaining, String durationLabel, String unitRemainingLabel);

    void showUnprocessedLoansImage();

    void showProcessingWithoutDetails();

    void showProcessingNoLoanTerm();

    void showProcessingNoDate();

    void showProcessingLoansImage();

    void setOverdueRemaining(String amountOverdue, String durationLabel, String unitOverdueLabel);

    /**
     * Receives the term in days and the overdue days capped at that term.
     */
    void showOverdueProgress(int percent, int valueRemaining);

    void showPaidLoansImage();

    void showActiveStatus(String status);

    void showOverdueStatus(String status);

    void showPaidStatus(String status);

    void loadProviderImage(String url);

    void setProviderName(String providerName);

    void setContractNumber(String contractNumber);

    void setDateApplied(String dateApplied);

    void setLoanAmount(String loanAmount);

    void setLoanTerm(String loanTerm);

    void setInterest(String interest);

    /**
     * Receives a status text from one of the two processing getters.
     */
    void showPendingProcessingStatus(String repaymentDate);

    void setRepaymentDate(String startPayment);

    void setRepaymentAmount(String repaymentAmount);

    void hidePayButton();

    void showPayButton();

    String getProcessingNoDateStatus();

    void showLoanDetails(LoanInstance loanInstance);

    String getProcessingNoLoanTermStatus();
}
