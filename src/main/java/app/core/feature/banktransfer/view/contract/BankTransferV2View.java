/*
 * Contract between the bank transfer form and its presenter: setters fill the recipient, amount,
 * purpose and balance, getters read back what the user typed, the error calls flag single inputs
 * or the whole request, and showConfirmation hands on the filled transfer with its favorite
 * details.
 */
package app.core.feature.banktransfer.view.contract;

import com.ixmemex.domain.model.Bank;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.QRBankTransferRecipient;

/** The bank transfer form (v2): the recipient's bank account, the amount and the purpose. */
public interface BankTransferV2View {

    void setTitle(String title);

    void setAmount(String amount);

    String getAmount();

    void setPurpose(String purpose);

    String getPurpose();

    void setMaxAmount(Double maxAmount);

    void focusAmount();

    void setBalance(String balance);

    /**
     * Each of these error calls flags one input; the paired getters let the presenter read the
     * typed value and check it first.
     */
    void showAccountNumberError();

    void setAccountNumber(String accountNumber);

    String getAccountNumber();

    void showFirstNameError();

    void setFirstName(String firstName);

    String getFirstName();

    void setMiddleName(String middleName);

    String getMiddleName();

    void showLastNameError();

    void setLastName(String lastName);

    String getLastName();

    void setRecipientMobileNumber(String mobileNumber);

    String getRecipientMobileNumber();

    void showConfirmation(BankTransfer bankTransfer, FavoriteDetails favoriteDetails);

    void onTransferSuccess();

    void addTextWatchers();

    void showErrorDialog(String errorMessage);

    void onClose();

    void showRetryMessage(String message);

    void showGenericError();

    void showTransferError();

    void showServerError();

    void showAmountError();

    void showPurposeError();

    void hideLoading();

    void hideBalance();

    void showBalance();

    /**
     * These getters return what the form was opened from: a saved favorite, a bank picked from the
     * list, or an account read from a QR code.
     */
    Favorite getFavorite();

    Bank getBank();

    QRBankTransferRecipient getQrRecipient();
}
