/*
 * Builds a pull receipt from an ExecutePullFunds. initialize hands off to the static fill, which
 * the card receipt presenter also calls with its own view.
 */
package app.core.features.addmoney.presenter.impl;

import com.ixmemex.domain.model.ExecutePullFunds;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.ViewUtils;
import app.core.features.addmoney.presenter.BankPullFundsReceiptPresenter;
import app.core.features.addmoney.view.fragment.BankPullFundsReceiptView;

/** A successful pull shows its amount highlighted; a failed one says so with the error icon. */
public class BankPullFundsReceiptPresenterImpl extends BasePresenter<BankPullFundsReceiptView>
        implements BankPullFundsReceiptPresenter {

    @Override
    public void initialize(int mode, ExecutePullFunds pullFunds) {
        fill(view, mode, pullFunds);
    }

    /** What both receipts show of the pull. */
    public static void fill(BankPullFundsReceiptView view, int mode, ExecutePullFunds pullFunds) {
        // For example, currency PHP and an amount formatted as 1,500.00 give "PHP 1,500.00".
        String amount = pullFunds.currency + " " + ViewUtils.formatAmount(pullFunds.amount);
        // Any mode other than 0 takes the failed branch, not only 1.
        if (mode == 0) {
            view.showSuccessIcon();
            view.showHighlightedAmount(amount);
        } else {
            view.showErrorIcon();
            view.showFailedStatus();
            view.showAmount(amount);
        }
        // The fee, the reference id and hiding the processing text happen in both modes.
        view.showFee(ViewUtils.formatAmount(pullFunds.fee));
        view.showReferenceId(pullFunds.referenceId);
        view.hideProcessingText();
    }
}
