package app.core.features.addmoney.view.fragment;

import app.core.common.base.BackPressHandler;

/** The receipt of a card top-up, successful or failed; back closes the flow. */
public interface AddMoneyViaCardReceiptView extends BankPullFundsReceiptView, BackPressHandler {

    void showFundSource(String source);

    void showBankCardLogo();

    void showBankLogo();

    void showMastercardLogo();

    void playEntranceAnimation();
}
