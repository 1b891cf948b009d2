package app.core.ui.loans.view.holder;

/**
 * A loan's cell: the lender, the status and, while it runs, the days left.
 */
public interface LoanInstanceView {

    void setProviderName(String providerName);

    void loadProviderLogo(String url);

    void setStatus(String status);

    void showActive(int termDays, int daysRemaining);

    void showOverdue(int daysOverdue);

    void showPaid();

    void showProcessing();
}
