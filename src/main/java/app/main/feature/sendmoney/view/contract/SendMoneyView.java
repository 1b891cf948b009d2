/*
 * Declares everything the send money form must do for its presenter, grouped as recipient, account
 * type, amount and message, balance, favorites and outcomes. The presenter reads the form's text
 * and selections through the getters and sets every visible state through the show, hide and set
 * methods.
 */
package app.main.feature.sendmoney.view.contract;

import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRRecipient;
import com.ixmemex.domain.model.Transfer;

import java.util.List;

/**
 * The send money form as its presenter drives it: recipient, account type, amount and message,
 * the balance, and the favorites strip.
 */
public interface SendMoneyView {

    /**
     * Read in initialize; a favorite here fills the recipient and takes precedence over a QR
     * recipient.
     */
    Favorite getFavoriteArgument();

    /**
     * Used by initialize only when there is no favorite argument; its amount, when present, fills
     * the amount field too.
     */
    QRRecipient getQrRecipient();

    String getDeepLinkData();

    /**
     * Gets the value getDeepLinkData returned, only when that is not null, while the screen is
     * tracked.
     */
    void markFromDeepLink(String pmUrl);

    /**
     * Comes before the balance, which is formatted with comma grouping and two decimals.
     */
    String getCurrencyPrefix();

    String getMessageHint();

    // recipient

    String getRecipient();

    /**
     * Receives a favorite's account number, a QR mobile number, or a contact number reduced to its
     * digits.
     */
    void setRecipient(String number);

    void setNumericRecipientInput();

    void clearRecipient();

    void clearRecipientSuggestions();

    void focusRecipient();

    void showRecipientDropdown();

    void showRecipientError();

    void showContactsButton();

    void hideContactsButton();

    void showClearRecipientButton();

    void hideClearRecipientButton();

    // account type

    void showAccountTypeContainer();

    void hideAccountTypeContainer();

    void showIxmeMexAccountType();

    void hideIxmeMexAccountType();

    void showSmartMoneyAccountType();

    void hideSmartMoneyAccountType();

    void showSmartMoneyTypeTitle();

    void showSmartMoneyTypeDescription();

    void selectIxmeMexAccount();

    void selectSmartMoneyAccount();

    void clearAccountSelection();

    boolean isIxmeMexAccountSelected();

    /**
     * Decides the transfer's account type on Continue: true means smart money, false the wallet.
     */
    boolean isSmartMoneySelected();

    // amount, message and signature

    String getAmount();

    /**
     * Receives plain text with two decimals, without commas, when the amount field loses focus.
     */
    void setAmount(String amount);

    /**
     * Receives the balance as a double on each successful refresh, always after
     * removeAmountWatcher.
     */
    void setupAmountWatcher(Double maxAmount);

    void removeAmountWatcher();

    void showAmountError();

    /**
     * Trimmed on Continue; a blank message reaches the transfer as null.
     */
    String getMessage();

    void setMessage(String message);

    void enableMessage();

    void disableMessage();

    void hideSignatureGroup();

    void showSignatureName(String sendIn);

    void addValidationWatchers();

    void enableFields();

    void disableFields();

    // balance

    void showBalance(String formattedBalance);

    void showBalanceContainer();

    void hideBalance();

    void showLimitedSendingBanner();

    void showSnackbar(String title);

    // favorites

    void setFavoritesLabel();

    void showFavoritesCount(int favoritesCount, int maxFavoritesCount);

    /**
     * Receives the same count and max that showFavoritesCount displays.
     */
    void onFavoriteCountLoaded(FavoriteCount favoriteCount);

    void showFavoritesList(List<Favorite> data);

    void showMyFavorites();

    void hideMyFavorites();

    void showViewAllFavorites();

    void hideViewAllFavorites();

    void showFavorites();

    void hideFavorites();

    void showEmptyFavorites();

    void hideEmptyFavorites();

    void showFavoritesLoading();

    void hideFavoritesLoading();

    void showFavoritesError();

    void hideFavoritesError();

    /**
     * Shown instead of showFavoritesError when the favorites load fails with the error code
     * maintenance.
     */
    void showFavoritesMaintenance();

    void hideFavoritesMaintenance();

    // outcomes

    void openTransferDetails(Transfer transfer, boolean hasTopUpTransfer, FavoriteDetails favoriteDetails);

    void showError(IxmeMexError ixmeMexError);

    void showFailureError();

    void showLimitError();

    void showMaintenanceError();

    void reload();

    void goBack();
}
