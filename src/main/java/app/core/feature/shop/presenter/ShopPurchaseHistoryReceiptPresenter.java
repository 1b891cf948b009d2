package app.core.feature.shop.presenter;

import com.ixmemex.domain.model.ShopPurchaseHistory;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.shop.view.receipt.ShopPurchaseHistoryReceiptView;

/** The receipt of a purchase from the history: fills it, and shares its coupon. */
public interface ShopPurchaseHistoryReceiptPresenter extends ViewAttachablePresenter<ShopPurchaseHistoryReceiptView> {

    void loadPurchaseHistory(ShopPurchaseHistory purchase);

    void onShareOrderCouponClick();
}
