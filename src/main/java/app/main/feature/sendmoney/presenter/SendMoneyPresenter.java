package app.main.feature.sendmoney.presenter;

import com.ixmemex.domain.model.Favorite;

import app.main.feature.sendmoney.view.contract.SendMoneyView;

/**
 * The send money form's logic: the balance and favorites it shows, the recipient as typed or
 * picked, and the checks before the transfer goes to the confirmation.
 */
public interface SendMoneyPresenter {

    void attachView(SendMoneyView view);

    void detachView();

    /** Sets the form up once its views exist: a favorite or QR code fills the recipient. */
    void initialize();

    void trackScreen();

    void refreshBalance();

    void loadFavoriteCount();

    void loadFavorites();

    void onRefreshFavorites();

    void onFavoriteSelected(Favorite favorite);

    void onRecipientSelected(String recipient);

    void onRecipientNumberSelected(String contactNumber);

    void onBeforeRecipientChanged(int after);

    boolean shouldClearInput();

    void onRecipientChanged(String recipient);

    void showAllContacts(int count, boolean notFocused);

    void onFieldsEnabled(String recipient);

    void onAmountFocusChanged(boolean hasFocus);

    void onIxmeMexAccountSelected();

    void onSmartMoneyAccountSelected();

    void onSignatureCloseClicked();

    void onContinueClicked();
}
