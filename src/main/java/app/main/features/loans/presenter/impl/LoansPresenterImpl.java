package app.main.features.loans.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.main.features.loans.presenter.LoansPresenter;
import app.main.features.loans.view.activity.LoansView;

/**
 * Opens the loans flow on the offer the home screen handed over, else on the account's loans; after a loan
 * is made, the flow returns to the list (over the offer, when it was opened from the list) or ends.
 */
public class LoansPresenterImpl extends BasePresenter<LoansView> implements LoansPresenter {

    public final AppConfig appConfig;
    public boolean hasUnpaidLoans;
    /** Whether the flow opened on an offer rather than on the list. */
    public boolean openedOnOffer;

    public LoansPresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void loadInitialData() {
        if (view.getWhitelistedLoan() != null) {
            openedOnOffer = true;
            view.showWhitelistedLoan(view.getWhitelistedLoan());
        } else {
            view.showLoansList();
        }
    }

    @Override
    public void setHasUnpaidLoans(boolean hasUnpaidLoans) {
        this.hasUnpaidLoans = hasUnpaidLoans;
    }

    @Override
    public void onCloseDialog() {
        if (openedOnOffer) {
            view.closeLoansFlow();
        } else {
            view.showLoansList();
        }
    }
}
