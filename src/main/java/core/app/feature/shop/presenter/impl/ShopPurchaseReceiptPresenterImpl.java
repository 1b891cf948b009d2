/*
 * Every value arrives as a formatted string through bindReceipt, which sets the fixed rows and
 * then decides three optional parts: the message, the recipient and the coupon. Both coupon groups
 * are hidden first and at most one is shown again, so a rebind never leaves the other kind
 * visible. shareCoupon hands the given file straight back to the view.
 */
package core.app.feature.shop.presenter.impl;

import java.io.File;

import app.core.base.mvp.BasePresenter;
import core.app.feature.shop.presenter.ShopPurchaseReceiptPresenter;
import core.app.feature.shop.view.dialog.ShopPurchaseReceiptView;

/**
 * Fills the receipt dialog: what was paid, from where, the balance left, the recipient (a mobile
 * number, or the account number of a bill), the message, and the coupon the purchase gave, as a
 * treats coupon or an order coupon.
 */
public class ShopPurchaseReceiptPresenterImpl extends BasePresenter<ShopPurchaseReceiptView>
        implements ShopPurchaseReceiptPresenter {

    @Override
    public void bindReceipt(String productName, String price, String fundSource, String accountBalance, String message,
            String recipient, String accountNumber, String productDescription, String iconUrl, String orderRefId,
            boolean isTreats, String network) {
        view.setPackageName(productName);
        view.setPaidValue(price);
        view.setFundSource(fundSource);
        view.setCurrentBalance(accountBalance);
        // A null or empty message falls back to the view's default text; the message row is shown
        // either way.
        if (message != null && !message.isEmpty()) {
            view.setMessage(message);
        } else {
            view.setDefaultMessage();
        }
        view.showMessage();
        // An account number wins over a mobile recipient: with account 123 and a recipient both
        // set, only 123 shows. With neither set, the group is hidden.
        if (accountNumber != null && !accountNumber.isEmpty()) {
            view.setRecipientLabelOne(accountNumber);
            view.showRecipientGroup();
        } else if (recipient != null && !recipient.isEmpty()) {
            view.setRecipient(recipient);
            view.showRecipientGroup();
        } else {
            view.hideRecipientGroup();
        }
        view.hideOrderCouponGroup();
        view.hideTreatsCouponGroup();
        // Without an order reference there is no coupon, and both groups stay hidden.
        if (orderRefId == null || orderRefId.isEmpty()) {
            return;
        }
        // isTreats only picks the group; both groups get the same name, description, code and
        // icon.
        if (isTreats) {
            view.setTreatsCouponName(productName);
            view.setTreatsCouponDescription(productDescription);
            view.setTreatsCouponCode(orderRefId);
            view.loadTreatsCouponIcon(iconUrl);
            view.showTreatsCouponGroup();
        } else {
            view.setOrderCouponName(productName);
            view.setOrderCouponDescription(productDescription);
            view.setOrderCouponCode(orderRefId);
            view.loadOrderCouponIcon(iconUrl);
            view.showOrderCouponGroup();
        }
    }

    @Override
    public void shareCoupon(File file) {
        view.shareCoupon(file);
    }
}
