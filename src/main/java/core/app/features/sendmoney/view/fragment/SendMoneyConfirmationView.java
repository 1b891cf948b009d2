/*
 * Receives what its presenter works out: the labels it asks for, the recipient and amount rows,
 * notices, and then where Send leads. The presenter also reads the favorite count back from it and
 * reports failures through showError.
 */
package core.app.features.sendmoney.view.fragment;

import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Transfer;
import com.ixmemex.domain.model.TransferRecipient;

/**
 * The send money confirmation as its presenter drives it: the transfer to check, then where Send
 * leads (the SMS code, the receipt or the success dialog).
 */
public interface SendMoneyConfirmationView {

    String getHeaderTitle();

    String getConfirmLabel();

    String getSecondaryLabel();

    void setRecipient(String recipient);

    void setDisplayName(String displayName);

    void showDisplayNameGroup();

    void showContactName(String contactName);

    void setMobileNumber(String mobileNumber);

    void loadRecipientImage(String url);

    void showAccountTypeLabelOne();

    void showAccountTypeLabelTwo();

    void showAccountTypeLabelThree();

    void setAmount(String amount);

    void setTransferFee(String transferFee);

    void showInfoMessage(String message);

    void showWarningMessage(String message);

    FavoriteCount getFavoriteCount();

    /**
     * The send-with-code presenter passes the code request's id as signatureString, along with the
     * favorite it offers to save.
     */
    void submitTransfer(Transfer transfer, String signatureString, FavoriteDetails details);

    void showConfirmation(Transfer transfer, TransferRecipient transferRecipient, FavoriteDetails favoriteDetails);

    void showTransferDetails(Transfer transfer);

    /**
     * Gets the error a failed request ended with.
     */
    void showError(IxmeMexError error);
}
