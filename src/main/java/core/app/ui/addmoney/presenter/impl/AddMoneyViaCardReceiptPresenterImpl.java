/*
 * Fills a card top-up receipt. It first applies the shared bank pull fill, then adds the fund
 * source, the convenience fee and the card scheme. attachView must run before loadReceipt, and
 * destroy drops the view.
 */
package core.app.ui.addmoney.presenter.impl;

import com.ixmemex.domain.model.ExecutePullFunds;

import app.core.common.util.ViewUtils;
import core.app.ui.addmoney.presenter.AddMoneyViaCardReceiptPresenter;
import core.app.ui.addmoney.view.dialog.AddMoneyViaCardReceiptView;

/** The card receipt dialog: as a bank pull's, plus the card, the fee and the card's kind. */
public class AddMoneyViaCardReceiptPresenterImpl implements AddMoneyViaCardReceiptPresenter {

    public AddMoneyViaCardReceiptView view;

    public void attachView(AddMoneyViaCardReceiptView view) {
        this.view = view;
    }

    @Override
    public void loadReceipt(int mode, ExecutePullFunds pullFunds) {
        BankPullFundsReceiptPresenterImpl.fill(view, mode, pullFunds);
        view.setFundSource(pullFunds.fundSource);
        view.setConvenienceFee(pullFunds.currency + " " + ViewUtils.formatAmount(pullFunds.fee));
        // Only the exact strings "credit" and "prepaid" pick those schemes; any other card type,
        // null included, shows the debit scheme.
        if ("credit".equals(pullFunds.cardType)) {
            view.showCreditCardScheme();
        } else if ("prepaid".equals(pullFunds.cardType)) {
            view.showPrepaidCardScheme();
        } else {
            view.showDebitCardScheme();
        }
    }

    @Override
    public void destroy() {
        view = null;
    }
}
