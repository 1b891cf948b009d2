/*
 * loadReceipt fills the whole receipt in one pass from the Order, Product and PaymentSummary. It
 * also stores whether the product is a treat, so a later shareOrderCoupon shares the same kind of
 * coupon the receipt shows. The status note and subtitle come from Order.isProcessing. The paid
 * value and the balance put "PHP" on opposite sides: before the total and after the balance's
 * display string.
 */
package core.app.feature.shop.presenter.impl;

import com.ixmemex.domain.model.Order;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import core.app.feature.shop.presenter.ShopReceiptPresenter;
import core.app.feature.shop.view.contract.ShopReceiptView;

/**
 * Fills the full receipt of a shop purchase: its status (done, or still processing and sent
 * later), what was paid and the balance left, the order's details, the recipient, the message and
 * the coupon the purchase gave, as a treats coupon or an order coupon.
 */
public class ShopReceiptPresenterImpl extends BasePresenter<ShopReceiptView> implements ShopReceiptPresenter {

    public final AppConfig appConfig;
    /**
     * Set by loadReceipt; until then it is false, so shareOrderCoupon would share the order
     * coupon.
     */
    public boolean treats;

    public ShopReceiptPresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void loadReceipt(Order order, Product product, PaymentSummary paymentSummary, String recipient, String fundSource) {
        view.setTransactionTitle();
        // Processing and done differ only in the note and the subtitle; both use the success icon.
        if (order.isProcessing()) {
            view.showSuccessStatusIcon();
            view.showProcessingStatusNote();
            view.setToBeSentSubtitle();
        } else {
            view.showSuccessStatusIcon();
            view.showSuccessStatusNote();
            view.setOrderReceiptSubtitle();
        }
        view.showSubtitle();
        view.setPaidValue("PHP " + paymentSummary.total);
        // The balance reads, e.g., "100.00 PHP" when toDisplayString gives "100.00".
        view.setCurrentBalance(order.getAmountCurrentBalance().toDisplayString() + " PHP");
        view.setFundSource(fundSource);
        view.setPackageName(product.name);
        view.setProductIcon(product.imageUrl);
        view.setTransactionDetailsProductName(product.name);
        // LinkedHashMap keeps insertion order, so "Reference no." with the order id comes first
        // and the labelled fields follow. A field labelled "Reference no." would replace the id's
        // value but keep first place.
        Map<String, String> details = new LinkedHashMap<>();
        details.put("Reference no.", order.id);
        details.putAll(paymentSummary.labelledFields());
        view.showOrderDetails(details);
        if (recipient != null && !recipient.isEmpty()) {
            view.setRecipient(recipient);
        } else {
            view.hideRecipient();
        }
        if (paymentSummary.message != null && !paymentSummary.message.isEmpty()) {
            view.setMessage(paymentSummary.message);
            view.showMessage();
        } else {
            view.hideMessage();
        }
        // Only the exact category "Treats" counts; "treats", for example, gives an order coupon.
        treats = "Treats".equals(product.category);
        view.hideOrderCoupon();
        view.hideTreatsCoupon();
        // Only a null code skips the coupon, and both coupons stay hidden then.
        if (order.code == null) {
            return;
        }
        if (treats) {
            view.setTreatsCouponName(product.name);
            view.setTreatsCouponDescription(product.description);
            view.setTreatsCouponCode(order.code);
            view.setTreatsCouponBrandIcon(product.imageUrl);
            view.showTreatsCoupon();
        } else {
            view.setOrderCouponName(product.name);
            view.setOrderCouponDescription(product.description);
            view.setOrderCouponCode(order.code);
            view.setOrderCouponBrandIcon(product.imageUrl);
            view.showOrderCoupon();
        }
    }

    @Override
    public void shareOrderCoupon() {
        // Uses the flag from the last loadReceipt, so the coupon shared matches the one shown.
        if (treats) {
            view.shareTreatsCoupon();
        } else {
            view.shareOrderCoupon();
        }
    }
}
