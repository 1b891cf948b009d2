/*
 * Fills the agent shop's receipt from its values and shares the coupon image it is given.
 */
package core.app.presentation.negosyo.presenter;

import java.io.File;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.presentation.negosyo.view.dialog.NegosyoShopPurchaseReceiptView;

/** Fills the agent shop's receipt and shares its coupon. */
public interface NegosyoShopPurchaseReceiptPresenter extends ViewAttachablePresenter<NegosyoShopPurchaseReceiptView> {

    /**
     * A blank couponCode shows no coupon; otherwise isTreatsMode picks the treats or the order
     * coupon block.
     */
    void setUpReceipt(String packageName, String paidValue, String fundSource, String currentBalance,
            String message, String recipient, String accountNumber, String couponDescription,
            String couponIconUrl, String couponCode, boolean isTreatsMode, String fundSourceNetwork);

    /**
     * The image file is passed to the view to share as it is.
     */
    void shareCoupon(File imageFile);
}
