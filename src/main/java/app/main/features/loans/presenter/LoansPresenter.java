/*
 * The contract for the loans host's presenter: it loads the first screen, records whether unpaid
 * loans exist, and answers a closed dialog.
 */
package app.main.features.loans.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.features.loans.view.activity.LoansView;

/**
 * The loans flow's host.
 */
public interface LoansPresenter extends ViewAttachablePresenter<LoansView> {

    void loadInitialData();

    void setHasUnpaidLoans(boolean hasUnpaidLoans);

    void onCloseDialog();
}
