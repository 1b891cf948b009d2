/*
 * The payment form as the shop payment presenter drives it. The presenter reads the picked contact
 * number, the typed number, the account number, the message, the gift switch and the selected fund
 * source, and pushes back labels, field visibility, errors and the payment summary.
 */
package app.core.ui.negosyo.view.fragment;

import com.ixmemex.domain.model.AccountBalance;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;

import java.util.List;

import app.core.domain.model.FundSource;

/** The agent shop's payment form: product, fund source, account or mobile number, gift and message. */
public interface ShopPaymentView {
    void showGiftSpiel();
    String getRecipientName();
    void clearMobileNumber();
    boolean isGiftSwitchChecked();
    void showNetworkError();
    void setPackageName(String text);
    void setPackageValue(String text);
    void setFundSourceText(String text);
    void setPreviousProductPrice(String text);
    void hidePreviousProductPrice();
    void showRecipientSelected();
    void showGiftSection();
    void setGiftSwitchLabelDefault();
    void setGiftSwitchChecked(boolean checked);
    void hideFundSource();
    void setFundSources(List<FundSource> fundSources);
    void setAccountNumberHintMobile();
    void focusMobileNumber();
    void showSessionError();
    boolean isSignatureVisible();
    void showTimeoutError();
    void hideGiftSection();
    void setAccountNumberHintOther();
    void setRecipientName(String recipientName);
    String getAccountNumber();
    void resetForm();
    String getMobileNumberInput();
    /**
     * Null until a contact is picked, and set back to null when the recipient field is emptied.
     * While it is non-null, Continue uses it instead of the typed input.
     */
    String getSelectedMobileNumber();
    void showPreviousProductPrice();
    void enableMessageInput();
    void setGiftSwitchLabelAlt();
    String getMessage();
    void setPreviousPriceVisible(boolean visible);
    void setupMobileNumberInput();
    void hideAccountNumber();
    void goBack();
    void setSignatureName(String name);
    void loadBanner(String url);
    void showContactsButton();
    void showAccountNumber();
    void setAccountBalance(AccountBalance accountBalance);
    void setSelectedFundSource(FundSource fundSource);
    /**
     * Null until a fund source is chosen. refreshData preselects the first fund source only while
     * this returns null.
     */
    FundSource getSelectedFundSource();
    void showContactSuggestions();
    /**
     * Takes the picked number despite the parameter's name. Null clears the pick.
     */
    void setSelectedMobileNumber(String name);
    void showInvalidMobileNumberError();
    /**
     * Receives the backend's summary for the product being sold.
     */
    void showPaymentSummary(Product product, PaymentSummary paymentSummary);
}
