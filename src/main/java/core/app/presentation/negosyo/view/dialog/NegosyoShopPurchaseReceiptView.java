/*
 * Declares what the agent shop's purchase receipt can display: the package, the amount paid, the
 * fund source, the current balance, an optional message and recipient, and two coupon sections,
 * each with a name, description, icon and code, plus sharing a coupon image.
 */
package core.app.presentation.negosyo.view.dialog;

import java.io.File;

/** The agent shop's receipt: what was sold for how much, to whom, and the coupon if any. */
public interface NegosyoShopPurchaseReceiptView {
    void setPackageName(String name);
    void setPaidValue(String value);
    void setFundSource(String fundSource);
    void setCurrentBalance(String currentBalance);
    void setMessage(String message);
    void showDefaultMessage();
    void showMessage();
    void hideMessage();
    void showRecipient();
    void setRecipient(String recipient);
    void setRecipientAltLabel(String recipient);
    void hideRecipient();
    /**
     * The order coupon and treats coupon sections have parallel setters and their own show and
     * hide calls.
     */
    void showOrderCoupon();
    void setOrderCouponName(String name);
    void setOrderCouponDescription(String description);
    void loadOrderCouponIcon(String couponIconUrl);
    void setOrderCouponCode(String couponCode);
    void hideOrderCoupon();
    void showTreatsCoupon();
    void setTreatsCouponName(String name);
    void setTreatsCouponDescription(String description);
    void loadTreatsCouponIcon(String couponIconUrl);
    void setTreatsCouponCode(String couponCode);
    void hideTreatsCoupon();
    void shareCouponImage(File imageFile);
}
