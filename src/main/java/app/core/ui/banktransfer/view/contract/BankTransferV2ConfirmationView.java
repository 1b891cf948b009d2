package app.core.ui.banktransfer.view.contract;

import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.FavoriteDetails;

/** The bank transfer confirmation (v2): what will be sent, and Send. */
public interface BankTransferV2ConfirmationView {

    void setAccountName(String accountName);

    void setAccountType(String accountType);

    void setAmount(String amountString);

    void setTransferFee(String transferFeeString);

    void setPurpose(String purpose);

    void setRecipientMobileNumber(String recipientMobileNumber);

    void showRecipientMobileNumber();

    void setAccountNumber(String accountNumber);

    void hideRecipientMobileNumber();

    /** The transfer went out at once: its receipt. */
    void onEditTransfer(BankTransfer bankTransfer, FavoriteDetails bankFavorite);

    /** The backend waits for the code it sent by SMS. */
    void onConfirmTransfer(BankTransfer bankTransfer, String referenceId, FavoriteDetails bankFavorite);

    void showErrorDialog(String message);

    FavoriteCount getFavoriteCount();
}
