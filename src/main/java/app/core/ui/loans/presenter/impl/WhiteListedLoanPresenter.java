/*
 * Binds an offer's cell with its largest amount and a fixed "Pre-approved" label.
 */
package app.core.ui.loans.presenter.impl;

import com.ixmemex.domain.model.WhitelistedLoan;

import java.math.BigDecimal;
import java.util.Locale;

import app.core.ui.loans.view.holder.WhiteListedLoanView;

/**
 * Fills an offer's cell: up to how much it lends.
 */
public class WhiteListedLoanPresenter {

    public final WhiteListedLoanView view;

    public WhiteListedLoanPresenter(WhiteListedLoanView view) {
        this.view = view;
    }

    public void bind(WhitelistedLoan loan) {
        // The value goes through BigDecimal and is printed with US grouping and two decimals:
        // 12500 shows as "12,500.00".
        view.setAmount(loan.maxAmount().currency, String.format(Locale.US, "%,.2f", new BigDecimal(loan.maxAmount().value)));
        view.setInterest("Pre-approved");
    }
}
