package app.core.ui.banktransfer.view.contract;

import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.common.base.BackPressHandler;

/** The receipt of a bank transfer (v2), with the offer to save the account as a favorite. */
public interface BankTransferReceiptView extends BackPressHandler {

    void loadReceipt();

    void setAccountName(String accountName);

    void setAccountNumber(String accountNumber);

    void setAmount(String amount);

    void setTransferFee(String transferFee);

    void setBankName(String bankName);

    void setRecipientAccountNumber(String recipientAccountNumber);

    void setReferenceId(String referenceId);

    void setPurpose(String purpose);

    void setUpdatedBalance(String updatedBalance);

    void showProcessingAnimation();

    void showGenericError();

    void showError(IxmeMexError ixmeMexError);

    void showTimeoutError();

    void showNetworkError();

    void showAddToFavorites();

    void hideAddToFavorites();

    void hideRecipientAccountGroup();

    void addToFavorites(FavoriteDetails bankFavorite);

    /** The add-favorite screen saved the account. */
    void onFavoriteAdded();

    /** The add-favorite screen could not save it. */
    void onAddFavoriteFailed(IxmeMexError ixmeMexError);
}
