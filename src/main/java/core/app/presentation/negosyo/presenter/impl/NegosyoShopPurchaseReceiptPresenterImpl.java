package core.app.presentation.negosyo.presenter.impl;

import java.io.File;

import app.core.base.mvp.BasePresenter;
import core.app.presentation.negosyo.presenter.NegosyoShopPurchaseReceiptPresenter;
import core.app.presentation.negosyo.view.dialog.NegosyoShopPurchaseReceiptView;

/**
 * The receipt of an agent shop sale. The recipient row names the account number when the product
 * took one, else the mobile number; a coupon shows only with a code, as a treats coupon or an
 * order coupon.
 */
public class NegosyoShopPurchaseReceiptPresenterImpl extends BasePresenter<NegosyoShopPurchaseReceiptView>
        implements NegosyoShopPurchaseReceiptPresenter {

    @Override
    public void setUpReceipt(String packageName, String paidValue, String fundSource, String currentBalance,
            String message, String recipient, String accountNumber, String couponDescription,
            String couponIconUrl, String couponCode, boolean isTreatsMode, String fundSourceNetwork) {
        // The four main rows are shown as given, with no formatting.
        view.setPackageName(packageName);
        view.setPaidValue(paidValue);
        view.setFundSource(fundSource);
        view.setCurrentBalance(currentBalance);
        // A null, empty or all-space message hides the row.
        if (isBlank(message)) {
            view.hideMessage();
        } else {
            view.setMessage(message);
            view.showMessage();
        }
        // The account number wins over the mobile number: with account "1234" and a mobile number
        // both given, the row shows "1234" under the alternate label.
        if (!isBlank(accountNumber)) {
            view.setRecipientAltLabel(accountNumber);
            view.showRecipient();
        } else if (!isBlank(recipient)) {
            view.setRecipient(recipient);
            view.showRecipient();
        } else {
            // With neither value, the recipient row is hidden.
            view.hideRecipient();
        }
        // Both coupon blocks are hidden first, so a reused view never keeps a coupon from an
        // earlier receipt.
        view.hideTreatsCoupon();
        view.hideOrderCoupon();
        // Without a code no coupon shows, even when a description or icon was given.
        if (isBlank(couponCode)) {
            return;
        }
        if (isTreatsMode) {
            // The package name doubles as the coupon's name.
            view.setTreatsCouponName(packageName);
            view.setTreatsCouponDescription(couponDescription);
            view.loadTreatsCouponIcon(couponIconUrl);
            view.setTreatsCouponCode(couponCode);
            view.showTreatsCoupon();
        } else {
            view.setOrderCouponName(packageName);
            view.setOrderCouponDescription(couponDescription);
            view.loadOrderCouponIcon(couponIconUrl);
            view.setOrderCouponCode(couponCode);
            view.showOrderCoupon();
        }
    }

    @Override
    public void shareCoupon(File imageFile) {
        view.shareCouponImage(imageFile);
    }

    /**
     * Whitespace counts as blank: "  " gives true, as does null.
     */
    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
