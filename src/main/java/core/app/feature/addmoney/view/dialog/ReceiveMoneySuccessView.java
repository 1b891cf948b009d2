package core.app.feature.addmoney.view.dialog;

/** The received Western Union transfer and the wallet's new balance. */
public interface ReceiveMoneySuccessView {

    void showMtcn(String mtcn);

    void showSender(String sender);

    void showAmount(String amount);

    void showReferenceId(String referenceId);

    void showUpdatedBalance(String updatedBalance);
}
