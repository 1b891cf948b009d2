package core.app.ui.addmoney.presenter.impl;

import com.ixmemex.domain.model.ExecutePullFunds;

import app.core.common.util.ViewUtils;
import core.app.ui.addmoney.presenter.BankPullFundsReceiptPresenter;
import core.app.ui.addmoney.view.dialog.BankPullFundsReceiptView;

/**
 * A receipt dialog's status by {@code mode}: 0 success (amount and reference highlighted),
 * 1 pending, 2 failed, any other an error; only a successful receipt keeps its title.
 */
public class BankPullFundsReceiptPresenterImpl implements BankPullFundsReceiptPresenter {

    public static final int SUCCESS = 0;
    public static final int PENDING = 1;
    public static final int FAILED = 2;

    public BankPullFundsReceiptView view;

    public void attachView(BankPullFundsReceiptView view) {
        this.view = view;
    }

    @Override
    public void loadReceipt(int mode, ExecutePullFunds pullFunds) {
        fill(view, mode, pullFunds);
    }

    /** What both receipt dialogs show of the pull. */
    public static void fill(BankPullFundsReceiptView view, int mode, ExecutePullFunds pullFunds) {
        String amount = pullFunds.currency + " " + ViewUtils.formatAmount(pullFunds.amount);
        if (mode == SUCCESS) {
            view.showSuccessStatus();
            view.setAmountHighlighted(amount);
            view.setReferenceIdHighlighted(pullFunds.referenceId);
            return;
        }
        view.hideReceiptTitle();
        view.setAmount(amount);
        view.setReferenceId(pullFunds.referenceId);
        if (mode == PENDING) {
            view.showPendingStatus();
        } else if (mode == FAILED) {
            view.showFailedStatus();
        } else {
            view.showErrorStatus();
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
