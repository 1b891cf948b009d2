/*
 * Each optional section has its own setters and a show/hide pair, so a caller sets the content and
 * decides its visibility separately.
 */
package app.core.feature.shop.view.receipt;

import java.util.Map;

/** The receipt of a purchase from the shop's history, as its presenter sees it. */
public interface ShopPurchaseHistoryReceiptView {

    void setRecipient(String recipient);

    void setAccountNumber(String accountNumber);

    void setDate(String date);

    void setReferenceId(String referenceId);

    void setPaidValue(String paidValue);

    void setTreatsCouponDescription(String description);

    void setTreatsCouponCode(String code);

    void setOrderCouponName(String name);

    void setOrderCouponDescription(String description);

    void setOrderCouponCode(String code);

    void setTreatsCouponName(String name);

    void setProductName(String productName);

    /**
     * Gets the purchase's image reference for the coupon's brand icon.
     */
    void loadOrderCouponBrandIcon(String imageUrl);

    void loadTreatsCouponBrandIcon(String imageUrl);

    /**
     * Called by the presenter when the order coupon's share action is tapped.
     */
    void shareOrderCoupon();

    void shareTreatsCoupon();

    void showRecipient();

    void showAccountNumber();

    void clearRecipientDrawable();

    void hideRecipient();

    void hideAccountNumber();

    void showTreatsCoupon();

    void hideTreatsCoupon();

    void hideOrderCoupon();

    void showOrderCoupon();

    void hideProductName();

    void hideProductCouponDivider();

    void showProductName();

    /**
     * Takes label-to-value rows; ShopPurchaseHistoryReceiptPresenterImpl passes an
     * insertion-ordered map.
     */
    void addDetailRows(Map<String, String> details);

    void showFailedStatus();

    void showSuccessStatus();

    void showFailedTitle();

    void showSuccessTitle();

    void shareReceipt();
}
