/*
 * Turns one ShopPurchaseHistory into receipt fields on its view in a single pass, showing or
 * hiding each optional section. The date is parsed and reformatted, and the amount is prefixed
 * with PHP. The product's code appears only as an order coupon.
 */
package app.core.feature.shop.presenter.impl;

import com.ixmemex.domain.model.ShopPurchaseHistory;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.DateUtils;
import app.core.data.config.AppConfig;
import app.core.feature.shop.presenter.ShopPurchaseHistoryReceiptPresenter;
import app.core.feature.shop.view.receipt.ShopPurchaseHistoryReceiptView;

/**
 * Fills the receipt of a past purchase: its status, date, reference, what was paid, the
 * recipient, and the code it gave as an order coupon.
 */
public class ShopPurchaseHistoryReceiptPresenterImpl extends BasePresenter<ShopPurchaseHistoryReceiptView>
        implements ShopPurchaseHistoryReceiptPresenter {

    public final AppConfig appConfig;

    public ShopPurchaseHistoryReceiptPresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void loadPurchaseHistory(ShopPurchaseHistory purchase) {
        view.showSuccessTitle();
        view.showSuccessStatus();
        // The stored date-time is parsed and then reformatted by DateUtils into the receipt's date
        // text.
        view.setDate(DateUtils.formatDate(DateUtils.parseDateTime(purchase.date)));
        view.setReferenceId(purchase.id);
        view.setPaidValue("PHP " + purchase.total);
        view.setProductName(purchase.productName);
        view.showProductName();
        // LinkedHashMap keeps rows in insertion order; here it holds only the Status row,
        // Processing or Completed.
        Map<String, String> details = new LinkedHashMap<>();
        details.put("Status", purchase.isProcessing() ? "Processing" : "Completed");
        view.addDetailRows(details);
        // Only purchases with a mobile number show a recipient row, drawn without its drawable.
        if (purchase.mobileNumber != null) {
            view.setRecipient(purchase.mobileNumber);
            view.clearRecipientDrawable();
            view.showRecipient();
        } else {
            view.hideRecipient();
        }
        // Account number and treats coupon are hidden on every receipt this presenter fills.
        view.hideAccountNumber();
        view.hideTreatsCoupon();
        // A purchase still processing has no code to redeem yet.
        if (purchase.gamingPin != null && !purchase.isProcessing()) {
            view.setOrderCouponName(purchase.productName);
            view.setOrderCouponDescription(purchase.description);
            view.setOrderCouponCode(purchase.gamingPin);
            view.loadOrderCouponBrandIcon(purchase.image);
            view.showOrderCoupon();
        } else {
            // The divider goes with the coupon, so a receipt without a code has neither.
            view.hideOrderCoupon();
            view.hideProductCouponDivider();
        }
    }

    @Override
    public void onShareOrderCouponClick() {
        // Sharing is left wholly to the view.
        view.shareOrderCoupon();
    }
}
