package core.app.feature.shop.presenter;

import java.io.File;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.shop.view.dialog.ShopPurchaseReceiptView;

/** The receipt dialog of a shop purchase: fills it from the purchase, and shares its coupon. */
public interface ShopPurchaseReceiptPresenter extends ViewAttachablePresenter<ShopPurchaseReceiptView> {

    void bindReceipt(String productName, String price, String fundSource, String accountBalance, String message,
            String recipient, String accountNumber, String productDescription, String iconUrl, String orderRefId,
            boolean isTreats, String network);

    void shareCoupon(File file);
}
