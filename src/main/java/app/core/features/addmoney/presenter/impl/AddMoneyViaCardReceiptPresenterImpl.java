/*
 * Fills the card receipt by reusing the bank receipt's fill. It then adds the fund source, one of
 * three logos and the entrance animation.
 */
package app.core.features.addmoney.presenter.impl;

import com.ixmemex.domain.model.ExecutePullFunds;

import app.core.base.mvp.BasePresenter;
import app.core.features.addmoney.presenter.AddMoneyViaCardReceiptPresenter;
import app.core.features.addmoney.view.fragment.AddMoneyViaCardReceiptView;

/** The card receipt: as a bank pull's, plus the card it came from and its logo. */
public class AddMoneyViaCardReceiptPresenterImpl extends BasePresenter<AddMoneyViaCardReceiptView>
        implements AddMoneyViaCardReceiptPresenter {

    @Override
    public void initialize(int mode, ExecutePullFunds pullFunds) {
        BankPullFundsReceiptPresenterImpl.fill(view, mode, pullFunds);
        view.showFundSource(pullFunds.fundSource);
        // A null fund source becomes empty, so the Mastercard check fails and the card type
        // decides.
        String source = pullFunds.fundSource != null ? pullFunds.fundSource.toLowerCase() : "";
        // The fund source name is checked before cardType, so a Mastercard source shows its logo
        // even when a card type is set.
        if (source.contains("mastercard")) {
            view.showMastercardLogo();
        } else if (pullFunds.cardType != null) {
            view.showBankCardLogo();
        } else {
            view.showBankLogo();
        }
        view.playEntranceAnimation();
    }
}
