package core.app.ui.addmoney.view.dialog;

/** The receipt dialog of a bank pull: amount, reference and status. */
public interface BankPullFundsReceiptView {

    void hideReceiptTitle();

    void setAmount(String amount);

    void setAmountHighlighted(String amount);

    void setReferenceId(String walletReferenceId);

    void setReferenceIdHighlighted(String walletReferenceId);

    void showSuccessStatus();

    void showPendingStatus();

    void showFailedStatus();

    void showErrorStatus();
}
