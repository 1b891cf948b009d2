/*
 * The screen contract that the confirmation presenter fills and navigates from. It has setters and
 * show/hide pairs for each row of the summary, plus two ways out after a purchase:
 * navigateToReceipt for the full receipt and navigateToCheckout for the receipt dialog.
 */
package core.app.feature.shop.view.contract;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Order;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;

import java.util.Map;

/** The confirmation of a shop purchase, as its presenter sees it. */
public interface ShopConfirmationView {

    void navigateToReceipt(Order order, Product product, PaymentSummary paymentSummary, String recipient, String fundSource);

    /**
     * Shown for every purchase failure except an insufficient balance.
     */
    void showError(IxmeMexError error);

    /**
     * Shown for an insufficient balance, with the error's own message.
     */
    void showDialog(String message);

    /**
     * All arguments are positional; the presenter passes the currency as charge and null for
     * accountNumber and network, so keep the order in step when changing it.
     */
    void navigateToCheckout(Order order, String amount, String productName, String productCode, String fundSource,
            String charge, String message, String recipient, String accountNumber, String productDescription,
            String iconUrl, String orderRefId, boolean isTreats, String network);

    void setPackageName(String packageName);

    void setPackageValue(String packageValue);

    void showPreviousProductPrice(String prvPrice);

    void hideGiftSpiel();

    void showPreviousProductPriceVisible();

    void hidePreviousProductPrice();

    void hideFundSource();

    void showFundSourceGift(String fundSource);

    void hideRecipient();

    void hideMessage();

    void showDynamicFields();

    void hideDynamicFields();

    /**
     * Takes the label-to-value map from PaymentSummary.labelledFields.
     */
    void addDynamicFields(Map<String, String> fields);

    void setFundSource(String fundSource);

    String getFundSource();

    void showMobileNumberRecipient(String mobileNumber);

    void showErrorMessage();

    void setMobileNumber(String mobileNumber);

    void setMessage(String message);

    void showMobileNumberLabel();

    void showRecipientLabel();

    void loadBanner(String imageUrl);

    void showGiftMode();

    Order getOrder();

    void setMessageColorDefault();
}
