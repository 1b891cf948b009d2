/*
 * Drives the send money form through a SendMoneyView. attachView must come before calls that use
 * the view, and detachView disposes running requests and drops the view, which each callback that
 * touches it checks first. refreshBalance stores the balance that later caps the amount, and
 * loadFavorites keeps the list that Continue searches to mark a recipient as saved. The recipient
 * callbacks share picked, clearInput and recipientName, so a number picked from contacts is wiped
 * whole on its first deletion. onContinueClicked checks the number and amount, then builds the
 * Transfer and FavoriteDetails passed to openTransferDetails.
 */
package app.main.feature.sendmoney.presenter.impl;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRRecipient;
import com.ixmemex.domain.model.Transfer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import app.core.data.repository.FavoriteRepository;
import app.main.feature.sendmoney.presenter.SendMoneyPresenter;
import app.main.feature.sendmoney.view.contract.SendMoneyView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The send money form against the backend: the balance caps the amount, the favorites strip comes
 * from the account's send-money favorites, and Continue checks the form before the confirmation.
 */
public class SendMoneyPresenterImpl implements SendMoneyPresenter {

    /** A mobile number as the form takes it: 11 digits starting with 09. */
    private static final String MOBILE_NUMBER = "09\\d{9}";
    /** The favorites that send money lists and saves. */
    private static final String FAVORITE_TYPE = "send_money";

    private final IxmeMexClientApi api;
    private final FavoriteRepository favoriteRepository;
    private final AnalyticsTracker analyticsTracker;
    /**
     * Holds every request's subscription; clear disposes them but leaves the container usable, so
     * the presenter can subscribe again after a new attachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private SendMoneyView view;

    /**
     * Null until refreshBalance succeeds; while null, onContinueClicked puts no upper bound on the
     * amount.
     */
    private BigDecimal balance;
    /**
     * Starts empty and is replaced by each successful loadFavorites; onContinueClicked looks the
     * recipient up in it.
     */
    private List<Favorite> favorites = new ArrayList<>();
    /** The name of the contact the recipient was picked from, until the number is edited. */
    private String recipientName;
    /** The recipient came from a contact: the first deletion clears the whole number. */
    private boolean picked;
    /**
     * Armed by onBeforeRecipientChanged before an edit and consumed by the next shouldClearInput,
     * which resets it.
     */
    private boolean clearInput;
    /**
     * Starts true, but initialize sets it false while hiding the signature group; it is passed to
     * openTransferDetails as hasTopUpTransfer.
     */
    private boolean includeSignature = true;

    public SendMoneyPresenterImpl(IxmeMexClientApi api, FavoriteRepository favoriteRepository,
            AnalyticsTracker analyticsTracker) {
        this.api = api;
        this.favoriteRepository = favoriteRepository;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void attachView(SendMoneyView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Disposes running requests before the view is dropped.
        disposables.clear();
        view = null;
    }

    @Override
    public void trackScreen() {
        analyticsTracker.startScreen(AnalyticsEvent.create(AnalyticsEvent.EventSource.SEND_MONEY));
        // Needs an attached view; deep-link data is passed on only when present.
        if (view.getDeepLinkData() != null) {
            view.markFromDeepLink(view.getDeepLinkData());
        }
    }

    @Override
    public void initialize() {
        // Sets up the fields, shows both account types with the IxmeMex one selected and hides the
        // signature before any recipient is filled.
        view.setNumericRecipientInput();
        view.addValidationWatchers();
        view.setFavoritesLabel();
        view.showAccountTypeContainer();
        view.showIxmeMexAccountType();
        view.showSmartMoneyAccountType();
        view.showSmartMoneyTypeTitle();
        view.selectIxmeMexAccount();
        view.hideSignatureGroup();
        includeSignature = false;
        view.hideClearRecipientButton();
        Favorite favorite = view.getFavoriteArgument();
        QRRecipient qrRecipient = view.getQrRecipient();
        // A favorite argument wins over a QR recipient; with neither, the recipient stays empty.
        if (favorite != null) {
            view.setRecipient(favorite.accountNumber);
        } else if (qrRecipient != null) {
            view.setRecipient(qrRecipient.mobileNumber);
            // A QR code without an amount leaves the amount field as it is.
            if (qrRecipient.amount != null) {
                view.setAmount(qrRecipient.amount);
            }
        }
    }

    @Override
    public void refreshBalance() {
        // The request runs on the IO scheduler and reports on the main thread, where the view may
        // be touched.
        disposables.add(api.getBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view == null) {
                        return;
                    }
                    balance = new BigDecimal(response.balance.value);
                    // A balance of 1234.5, for example, shows as the currency prefix followed by
                    // 1,234.50.
                    view.showBalance(format(balance));
                    view.showBalanceContainer();
                    // The balance is the most the amount may be.
                    view.removeAmountWatcher();
                    // Removing the old watcher first means repeated refreshes leave one watcher,
                    // holding the newest balance.
                    view.setupAmountWatcher(balance.doubleValue());
                }, throwable -> {
                    if (view != null) {
                        view.hideBalance();
                        // A failed refresh hides the balance but keeps any value stored earlier,
                        // so the cap from a previous success still holds.
                        view.showSnackbar(IxmeMexError.from(throwable).message());
                    }
                }));
    }

    @Override
    public void loadFavoriteCount() {
        // Fetches the same send_money favorites as loadFavorites but uses only count and max, for
        // the label and, as a FavoriteCount, for onFavoriteCountLoaded.
        disposables.add(favoriteRepository.getFavorites(FAVORITE_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.showFavoritesCount(response.count, response.max);
                        view.onFavoriteCountLoaded(new FavoriteCount(response.count, response.max));
                    }
                }, throwable -> {
                    // The strip's own load reports the failure.
                }));
    }

    @Override
    public void loadFavorites() {
        // Shows loading and hides any earlier error or maintenance notice before the request, so a
        // retry starts from a clean strip.
        view.showMyFavorites();
        view.showFavoritesLoading();
        view.hideFavoritesError();
        view.hideFavoritesMaintenance();
        disposables.add(favoriteRepository.getFavorites(FAVORITE_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view == null) {
                        return;
                    }
                    view.hideFavoritesLoading();
                    // A null list from the response becomes empty, so the empty state shows and
                    // the Continue lookup has a list to loop over.
                    favorites = response.favorites != null ? response.favorites : new ArrayList<>();
                    if (favorites.isEmpty()) {
                        view.hideFavorites();
                        view.hideViewAllFavorites();
                        view.showEmptyFavorites();
                    } else {
                        view.hideEmptyFavorites();
                        view.showFavorites();
                        view.showViewAllFavorites();
                        view.showFavoritesList(favorites);
                    }
                }, throwable -> {
                    if (view == null) {
                        return;
                    }
                    view.hideFavoritesLoading();
                    view.hideFavorites();
                    // Only the error code maintenance gets its own notice; any other failure shows
                    // the generic favorites error.
                    if ("maintenance".equals(IxmeMexError.from(throwable).code())) {
                        view.showFavoritesMaintenance();
                    } else {
                        view.showFavoritesError();
                    }
                }));
    }

    @Override
    public void onRefreshFavorites() {
        loadFavorites();
    }

    @Override
    public void onFavoriteSelected(Favorite favorite) {
        // A null favorite is ignored. Unlike a contact, a favorite doesn't set picked, so deleting
        // in its number edits one character at a time.
        if (favorite == null) {
            return;
        }
        view.setRecipient(favorite.accountNumber);
        recipientName = favorite.accountName;
        // Choosing a favorite also switches the account type back to IxmeMex.
        onIxmeMexAccountSelected();
    }

    @Override
    public void onRecipientSelected(String recipient) {
        recipientName = recipient;
    }

    @Override
    public void onRecipientNumberSelected(String contactNumber) {
        // Contacts keep numbers as the user typed them: only the digits go to the form.
        view.setRecipient(contactNumber.replaceAll("\\D", ""));
        picked = true;
    }

    @Override
    public void onBeforeRecipientChanged(int after) {
        // after is how many characters the edit inserts; 0 means a pure deletion, so only deleting
        // from a picked number arms the clear.
        clearInput = picked && after == 0;
    }

    @Override
    public boolean shouldClearInput() {
        // Returns true once per armed deletion, then forgets the pick and the contact name, so
        // later edits behave normally.
        if (!clearInput) {
            return false;
        }
        clearInput = false;
        picked = false;
        recipientName = null;
        return true;
    }

    @Override
    public void onRecipientChanged(String recipient) {
        // recipient must not be null. Emptying the field also forgets the contact name, so a
        // number typed afterwards goes out with no name.
        if (recipient.isEmpty()) {
            recipientName = null;
            view.hideClearRecipientButton();
            view.showContactsButton();
        } else {
            view.showClearRecipientButton();
            view.hideContactsButton();
        }
    }

    @Override
    public void showAllContacts(int count, boolean notFocused) {
        // Focus comes first, then the dropdown opens only when there is at least one suggestion.
        if (notFocused) {
            view.focusRecipient();
        }
        if (count > 0) {
            view.showRecipientDropdown();
        }
    }

    @Override
    public void onFieldsEnabled(String recipient) {
        // Enabling the fields reapplies the button state for the current recipient text.
        onRecipientChanged(recipient);
    }

    @Override
    public void onAmountFocusChanged(boolean hasFocus) {
        // Typing "1,250.5" and leaving the field gives 1250.5 at scale 1, shown as 1250.50; the
        // comma is not put back.
        BigDecimal amount = parse(view.getAmount());
        // A typed amount is shown with its centavos once the field is left.
        if (!hasFocus && amount != null && amount.scale() <= 2) {
            // UNNECESSARY never has to round, because the scale is at most 2 here; amounts with
            // more decimals stay as typed for Continue to reject.
            view.setAmount(amount.setScale(2, RoundingMode.UNNECESSARY).toPlainString());
        }
    }

    @Override
    public void onIxmeMexAccountSelected() {
        // The two account types are separate radio buttons: one picked unpicks the other.
        view.clearAccountSelection();
        view.selectIxmeMexAccount();
        view.showSmartMoneyTypeTitle();
    }

    @Override
    public void onSmartMoneyAccountSelected() {
        view.clearAccountSelection();
        view.selectSmartMoneyAccount();
        // The smart money choice shows the type's description where the IxmeMex choice shows its
        // title.
        view.showSmartMoneyTypeDescription();
    }

    @Override
    public void onSignatureCloseClicked() {
        // Once closed, the signature stays excluded from the transfer for this presenter.
        includeSignature = false;
        view.hideSignatureGroup();
    }

    @Override
    public void onContinueClicked() {
        String recipient = view.getRecipient();
        // The whole text must match: 09171234567 passes, while 9171234567 and 0917-123-4567 fail.
        if (!recipient.matches(MOBILE_NUMBER)) {
            view.showRecipientError();
            return;
        }
        BigDecimal amount = parse(view.getAmount());
        // Rejects text that isn't a number, zero or negative amounts, and more than two decimals;
        // with a balance of 100.00 it also rejects 100.01.
        if (amount == null || amount.signum() <= 0 || amount.scale() > 2
                || (balance != null && amount.compareTo(balance) > 0)) {
            view.showAmountError();
            return;
        }
        Transfer transfer = new Transfer();
        transfer.recipient = recipient;
        transfer.recipientName = recipientName;
        // The radio state read here, not the last callback, decides the account type.
        transfer.accountType = view.isSmartMoneySelected() ? Transfer.ACCOUNT_SMART_MONEY : Transfer.ACCOUNT_WALLET;
        // An amount of 50 is sent as 50.00.
        transfer.amount = amount.setScale(2, RoundingMode.UNNECESSARY).toPlainString();
        String message = view.getMessage().trim();
        // A blank or all-space message is sent as null.
        transfer.message = message.isEmpty() ? null : message;
        FavoriteDetails details = new FavoriteDetails();
        details.type = FAVORITE_TYPE;
        details.accountNumber = recipient;
        details.accountName = recipientName;
        // Every favorite is checked, so when several share the number the last one's alias is
        // kept.
        for (Favorite favorite : favorites) {
            if (recipient.equals(favorite.accountNumber)) {
                details.saved = true;
                details.alias = favorite.alias;
            }
        }
        view.openTransferDetails(transfer, includeSignature, details);
    }

    private String format(BigDecimal value) {
        // Needs an attached view for the prefix; Locale.US fixes the comma grouping and dot
        // decimal whatever the device language.
        return view.getCurrencyPrefix() + String.format(Locale.US, "%,.2f", value);
    }

    /** The amount as typed (commas allowed), or null when it is no number. */
    private static BigDecimal parse(String text) {
        try {
            // "1,000" parses as 1000, while empty or non-numeric text throws and gives null.
            return new BigDecimal(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
