/*
 * The sent transfer's dialog, filled once by a success presenter's bindBankTransfer.
 */
package core.app.feature.banktransfer.view.dialog;

/** The dialog that confirms a sent bank transfer (v1). */
public interface BankTransferSuccessView {

    void showAccountType(String accountType);

    void showAccountNumber(String accountNumber);

    void showAccountName(String accountName);

    void showAmount(String amount);

    void showTransferFee(String fee);

    void showReferenceId(String referenceId);

    /**
     * The toggled presenter always hides this group; the default one hides it only when the number
     * is null or empty.
     */
    void hideRecipientMobileNumberGroup();

    void showRecipientMobileNumberGroup();

    void showRecipientMobileNumber(String recipientMobileNumber);

    void showPurpose(String purpose);
}
