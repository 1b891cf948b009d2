/*
 * Declares the calls of the receipt dialog for a purchase done at once. They set the sums and fund
 * source, a message that can be set, defaulted or hidden, and a recipient group. Order and treats
 * coupon groups are each set, shown or hidden on their own.
 */
package core.app.feature.shop.view.dialog;

import java.io.File;

/** The receipt dialog of a shop purchase done at once, as its presenter sees it. */
public interface ShopPurchaseReceiptView {

    void setCurrentBalance(String currentBalance);

    void setFundSource(String fundSource);

    void setMessage(String message);

    void showMessage();

    void setDefaultMessage();

    void hideMessage();

    void setRecipient(String recipient);

    void setRecipientLabelOne(String recipient);

    void hideRecipientGroup();

    void setPackageName(String packageName);

    void showRecipientGroup();

    void setOrderCouponName(String description);

    void setTreatsCouponName(String description);

    void setOrderCouponDescription(String description);

    void setTreatsCouponDescription(String description);

    void setPaidValue(String paidValue);

    void showOrderCouponGroup();

    void showTreatsCouponGroup();

    void hideOrderCouponGroup();

    void hideTreatsCouponGroup();

    void setOrderCouponCode(String code);

    void setTreatsCouponCode(String code);

    /**
     * One share call serves both coupon kinds, so the caller decides what the file holds.
     */
    void shareCoupon(File file);

    void loadOrderCouponIcon(String url);

    void loadTreatsCouponIcon(String url);
}
