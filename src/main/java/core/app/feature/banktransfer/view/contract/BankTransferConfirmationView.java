package core.app.feature.banktransfer.view.contract;

import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.IxmeMexError;

/** The confirmation of a bank transfer (v1): the details to check, then Send. */
public interface BankTransferConfirmationView {

    void showAmount(String amountFormatted);

    void showTransferFee(String transferFeeFormatted);

    void showAccountType(String accountType);

    void showAccountNumber(String accountNumber);

    void showAccountName(String accountName);

    void showPurpose(String purpose);

    void showRecipientMobileNumber(String recipientMobileNumber);

    void showRecipientMobileNumberGroup();

    void hideRecipientMobileNumberGroup();

    void showError(IxmeMexError error);

    /** The bank did not send: the recipient's names are not the account holder's ({@code copMessage}). */
    void showTransferResult(BankTransfer transfer, String copMessage);

    void showTransferDetails(BankTransfer transfer);
}
