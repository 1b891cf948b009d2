/*
 * Binds one loan to its cell: the provider name, logo and status are always set, then one status
 * view is chosen by an exact, lowercase match on the status string.
 */
package app.core.ui.loans.presenter.impl;

import com.ixmemex.domain.model.LoanInstance;

import app.core.ui.loans.view.holder.LoanInstanceView;

/**
 * Fills a loan's cell by its status.
 */
public class LoanInstancePresenter {

    public final LoanInstanceView view;

    public LoanInstancePresenter(LoanInstanceView view) {
        this.view = view;
    }

    public void bind(LoanInstance loan) {
        view.setProviderName(loan.providerName);
        view.loadProviderLogo(loan.providerLogo);
        view.setStatus(loan.status);
        if ("active".equals(loan.status)) {
            view.showActive(loan.termDays, loan.daysRemaining);
        } else if ("overdue".equals(loan.status)) {
            // An overdue loan's remaining days are negated, so a daysRemaining of -3 shows as 3
            // days overdue.
            view.showOverdue(-loan.daysRemaining);
        } else if ("paid".equals(loan.status)) {
            view.showPaid();
        } else {
            // Any other status, null included, shows as processing.
            view.showProcessing();
        }
    }
}
