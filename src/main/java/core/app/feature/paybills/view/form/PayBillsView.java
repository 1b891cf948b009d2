/*
 * Declares what the pay-bills presenter may do to its form screen. It can read the parts of date
 * fields and add date, list and text inputs built from UIComponent definitions. It can set the
 * account number, amount, balance and biller name, and show field errors, messages, the loading or
 * content state and a disabled form. It can also read the screen's own data back, such as the
 * Billable, Favorite, biller slug and deep-link data. A filled form ends in either payment
 * confirmation or payment details.
 */
package core.app.feature.paybills.view.form;

import app.core.common.util.AnalyticsEvent;
import com.ixmemex.domain.model.Billable;
import com.ixmemex.domain.model.BillerInput;
import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UIComponent;

/**
 * A biller's payment form as its presenter drives it: the fields the backend defines, the account, the amount and its limit, the balance, and the way on to confirmation.
 */
public interface PayBillsView {

    /**
     * The three date getters and the three date error methods all take a prefix, so a value that
     * is read and its error address the same set of day, month and year parts.
     */
    String getDayValue(String prefix);

    String getMonthValue(String prefix);

    String getYearValue(String prefix);

    void showDayError(String prefix);

    void showMonthError(String prefix);

    void showYearError(String prefix);

    void addDateInput(UIComponent uiComponent);

    void addSpinnerInput(UIComponent uiComponent);

    void addTextInput(UIComponent uiComponent);

    void setupViews();

    void setupAmountWatcher(Double maxAmount);

    void bindTextWatchers();

    Billable getBillable();

    Favorite getFavorite();

    FavoriteCount getFavoriteCount();

    String getBillerSlug();

    String getDeepLinkData();

    void bindInputs();

    void onRetry();

    void setAccountNumber(String accountNumber);

    void setAccountNumberHint(String hint);

    void setAmount(String amount);

    void setAvailableBalance(String balance);

    void setBillerName(String billerName);

    void showMissingField(String fieldSize);

    void showAccountNumberRequired();

    void showAccountNumberInvalid();

    void showAmountRequired();

    /**
     * A filled form has two ways on: confirmation with the input and the transaction, or details,
     * which also carry the FavoriteDetails.
     */
    void showPaymentConfirmation(BillerInput billerInput, BillerTransaction billerTransaction);

    void showPaymentDetails(BillerInput billerInput, BillerTransaction billerTransaction, FavoriteDetails favoriteDetails);

    void showBalanceContainer();

    void showMissingAmount();

    void showMissingAccountNumber();

    void showInvalidInput(String inputLabel);

    void showError(IxmeMexError error);

    void showErrorMessage(String message);

    void showInfoMessage(String message);

    void showBcfWarning();

    void showBcfInfo();

    void showAmountCursor();

    void hideAmountCursor();

    void refreshForm();

    void disableInputs();

    void hideBalance();

    AnalyticsEvent.AnalyticsScreen getFormMode();

    void showBillerLogo(String url);

    void setFieldError(String tag, String message);

    void showDialog(String title);

    void markDeepLinkHandled(String dataString);

    /**
     * showContentView and showLoadingView switch the screen between the form and its loading
     * state.
     */
    void showContentView();

    void showLoadingView();
}
