/*
 * The form side of the bank transfer: the presenter reads the fields through the getters at
 * continue, and drives loading, errors and the QR prefill through the rest.
 */
package core.app.feature.banktransfer.view.contract;

import com.ixmemex.domain.model.Bank;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRBankTransferRecipient;

import java.util.List;

/** The bank transfer form (v1): bank, account, recipient, purpose and amount. */
public interface BankTransferView {

    void showBanks(List<Bank> banks);

    void setBank(Bank bank);

    /** The bank list could not be loaded: an error whose retry loads it again. */
    void searchBanks(String prefix);

    void retryBankLoad();

    void showContentView();

    void showLoadingView();

    String getFirstName();

    String getMiddleName();

    String getLastName();

    /**
     * May be empty; otherwise it must be 11 digits starting with 09.
     */
    String getRecipientMobileNumber();

    /**
     * BankTransferPresenterImpl.initialize passes MAX_AMOUNT, 50000, here.
     */
    void setupAmountWatcher(Double minAmount);

    void removeAmountWatcher();

    QRBankTransferRecipient getRecipient();

    void setAmount(String amount);

    void setAccountNumber(String accountNumber);

    void focusAmount();

    void showBalance(String balanceFormatted);

    void showBalanceContainer();

    void hideBalanceContainer();

    void showLoadError();

    void goBack();

    String getBankName();

    /**
     * Must be 6 to 16 digits for continue to pass.
     */
    String getAccountNumber();

    String getAmount();

    String getPurpose();

    void showInvalidFirstName();

    void showInvalidLastName();

    void showInvalidRecipient();

    void showInvalidAccountNumber();

    void showInvalidAccountName();

    void showInvalidAmount();

    void showInvalidBank();

    void showError(IxmeMexError error);

    void showTransferConfirmation(BankTransfer transfer, Bank bank);

    /**
     * Null when the form was not opened from a link; initialize then skips markFromDeepLink.
     */
    String getDeepLinkData();

    void markFromDeepLink(String deepLink);
}
