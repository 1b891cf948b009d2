/*
 * The payment form's surface, called by the presenter. It reads back the product, the gift switch,
 * recipient, message, signature toggle, selected fund source and the biller field values, and it
 * renders prices, fields, errors and the next screen. The selected contact number and fund source
 * are state the view holds and the presenter reads and resets.
 */
package app.main.feature.shop.view.payment;

import com.ixmemex.domain.model.AccountBalance;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Order;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;
import com.ixmemex.domain.model.ProductProviderField;

import java.util.List;
import java.util.Map;

import app.core.domain.model.FundSource;

/** The payment form of a shop product, as its presenter sees it. */
public interface ShopPaymentView {

    void setSelectedContactName(String name);

    void setFundSource(String label);

    /**
     * Null until one is set. The presenter takes null as none picked and then blocks Continue.
     */
    FundSource getSelectedFundSource();

    void setSelectedFundSource(FundSource fundSource);

    /**
     * The presenter passes null when the recipient box is emptied, forgetting the picked contact.
     */
    void setSelectedContactNumber(String contactNumber);

    boolean isSendGiftChecked();

    void setSendGiftChecked(boolean checked);

    void setSwitchLabelNotSendGift();

    void setSwitchLabelSendGift();

    void onProceedClicked();

    void onNavigateUp();

    void showIxmeMexError(IxmeMexError error);

    void showUnavailableError();

    void showInvalidNumberError();

    void showInvalidAccountError();

    void setAccountBalance(AccountBalance balance);

    void showPaymentConfirmation(Order order, Product product, PaymentSummary paymentSummary);

    void setPreviousPriceVisible(boolean visible);

    void clearIntentData(String data);

    void loadBanner(String url);

    void setItemDescription(String description);

    void enableMessageInput();

    String getDeepLinkData();

    void setPackageName(String name);

    void setPackageValue(String value);

    Product getProduct();

    void setProduct(Product product);

    String getMessage();

    void returnToPrevious();

    void setPreviousProductPrice(String price);

    void hidePreviousProductPrice();

    void showPaymentSummary(Product product, PaymentSummary paymentSummary);

    void showPreviousProductPrice();

    void setupMobileNumberAutocomplete();

    void showContactsDropDown();

    void resetForm();

    void setFundSourceOptions(List<FundSource> fundSources);

    void showAccountNumber();

    void setDefaultAccountNumberHint();

    void setAlternateAccountNumberHint();

    void focusMobileNumber();

    /**
     * Takes the biller field's code to locate the input and its name for the message.
     */
    void showFieldError(String fieldKey, String fieldName);

    void clearMobileNumber();

    void setSignatureName(String customerName);

    /**
     * Read by the presenter as whether the sender's name signs the gift message.
     */
    boolean isEnabled();

    void showServerError();

    /**
     * The presenter passes 100 for an IOException and 200 for any other load failure, and the
     * error's message as the title.
     */
    void showErrorWithRetry(int errorMessageResId, String errorTitle);

    String getSelectedContactName();

    /**
     * Null while the number is typed rather than picked, and the presenter then uses
     * getMobileNumber.
     */
    String getSelectedContactNumber();

    String getMobileNumber();

    void showGiftFields();

    void hideGiftFields();

    void showContactsButton();

    void showClearRecipientButton();

    void hideFundSource();

    void hideAccountNumber();

    String getAccountNumber();

    void renderDynamicFields(List<ProductProviderField> dynamicFields);

    void showDynamicFields();

    /**
     * Keyed by field code; the presenter sends this map itself as the request's fields.
     */
    Map<String, String> getDynamicFieldValues();
}
