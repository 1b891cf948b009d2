package app.core.features.addmoney.view.fragment;

import app.core.common.base.BackPressHandler;

/** The receipt of a pull of money from a bank, successful or failed; back closes the flow. */
public interface BankPullFundsReceiptView extends BackPressHandler {

    void showProcessingStatus();

    void showErrorIcon();

    void showAmount(String amount);

    void showHighlightedAmount(String amount);

    void showFee(String fee);

    void showReferenceId(String id);

    void hideProcessingText();

    void showSuccessIcon();

    void showFailedStatus();
}
