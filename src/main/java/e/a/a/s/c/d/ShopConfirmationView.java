/*
 * The agent shop's confirmation screen as its presenter drives it. The presenter fills in the
 * banner, package, mobile number, fund source, message and previous price, and switches between
 * paired labels and visibilities. It also reads back the reference number, reports missing
 * information or errors, and hands over the finished order.
 */
package e.a.a.s.c.d;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Order;

/** The agent shop's confirmation: the priced sale to check before buying it. */
public interface ShopConfirmationView {
    void loadBanner(String imageUrl);
    void showPreviousProductPrice();
    String getReferenceNumber();
    void showGiftSpiel();
    void setMessage(String message);
    void hidePreviousProductPrice();
    void setPreviousProductPrice(String productPrice);
    void setMessageColor();
    void setMobileLabelAlternate();
    void setMobileLabelDefault();
    void setMobileNumber(String recipientNumber);
    void setPackageName(String productName);
    void setPackageValue(String productValue);
    void setFundSource(String fundSource);
    void hideFundSource();
    void showFundSourceOnly(String fundSource);
    void showMobileNumberOnly(String recipientNumber);
    void showMissingInfoError();
    void showError(IxmeMexError error);
    /**
     * The order travels together with the texts shown, the gift flag and a suffix as separate
     * arguments, and most of them are plain Strings, so the compiler cannot catch two of them
     * swapped at a call.
     */
    void submitOrder(Order order, String name, String description, String mobileNumber,
            String fundSource, String entryPoint, String referenceNumber, String imageUrl,
            String accountNumber, String message,
            String packageValue, String packageName, boolean isGift, String suffix);
}
