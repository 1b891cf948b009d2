package app.core.ui.loans.presenter.impl;

import app.core.ui.loans.view.holder.LoanHeaderView;

/**
 * Fills a header of the loans grid.
 */
public class LoanHeaderPresenter {

    public final LoanHeaderView view;

    public LoanHeaderPresenter(LoanHeaderView view) {
        this.view = view;
    }

    public void bind(String header) {
        view.setHeader(header);
    }
}
