/*
 * Receives the success dialog's finished texts from its presenter, which picks account-type label
 * one or two and hides the message row when the transfer has no note.
 */
package core.app.features.sendmoney.view.dialog;

/**
 * The dialog that says a transfer went through.
 */
public interface SendMoneySuccessView {

    /**
     * Gets either the number alone or "name (number)".
     */
    void setRecipient(String recipient);

    void showAccountTypeLabelOne();

    void showAccountTypeLabelTwo();

    void showAccountTypeLabelThree();

    void showAccountTypeLabelFour();

    void setAmount(String amount);

    void setTransferFee(String transferFee);

    void setReferenceId(String referenceId);

    void setUpdatedBalance(String updatedBalance);

    void setMessage(String message);

    void hideMessage();

    boolean isShortcut();

    void closeDialog();
}
