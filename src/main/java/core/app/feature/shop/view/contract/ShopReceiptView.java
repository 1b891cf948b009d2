/*
 * Declares every call a purchase receipt screen takes. These cover the status (success or failure
 * icon and note, a processing note, titles and subtitles) and the sums (paid value, current
 * balance, fund source). They also cover an optional message, the product, recipient and sender,
 * and two parallel coupon groups, order and treats. Each coupon group has its own name, code,
 * description, brand icon, show, hide and share calls. Every value arrives as a ready string, so
 * any formatting is done before the view is called.
 */
package core.app.feature.shop.view.contract;

import java.util.Map;

/** The full receipt of a shop purchase, as its presenter sees it. */
public interface ShopReceiptView {

    void shareReceipt();

    void setSender(String fulfillment);

    void showProcessingStatusNote();

    void setToBeSentSubtitle();

    void setOrderReceiptSubtitle();

    void hideSubtitle();

    void setPaidValue(String paidValue);

    void setCurrentBalance(String currentValue);

    void setMessage(String message);

    void showMessage();

    void hideMessage();

    void setPackageName(String name);

    void setProductIcon(String imageUrl);

    void hideProductName();

    void hideRecipient();

    void setRecipient(String recipient);

    void hideTransactionDetailsProduct();

    void setTransactionTitle();

    void showSubtitle();

    void setFailedTitle();

    void showFailureStatusIcon();

    void showSuccessStatusIcon();

    void showSuccessStatusNote();

    void setOrderCouponCode(String code);

    /**
     * The only call here that takes many values at once, as a map of string keys to string values.
     */
    void showOrderDetails(Map<String, String> orderDetails);

    void hideProductDivider();

    void setOrderCouponDescription(String description);

    void setOrderCouponName(String couponCode);

    void setOrderCouponBrandIcon(String imageUrl);

    void showOrderCoupon();

    void hideOrderCoupon();

    void setTransactionDetailsProductName(String productName);

    /**
     * Each share call takes no argument, unlike the dialog receipt's shareCoupon, which is handed
     * a file.
     */
    void shareOrderCoupon();

    void setTreatsCouponBrandIcon(String imageUrl);

    void setTreatsCouponCode(String code);

    void showTreatsCoupon();

    void hideTreatsCoupon();

    void setTreatsCouponName(String couponCode);

    void setTreatsCouponDescription(String description);

    void shareTreatsCoupon();

    void setFundSource(String fundSource);
}
