package core.app.feature.shop.presenter;

import com.ixmemex.domain.model.Order;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.shop.view.contract.ShopReceiptView;

/** The full receipt of a shop purchase: fills it, and shares its coupon. */
public interface ShopReceiptPresenter extends ViewAttachablePresenter<ShopReceiptView> {

    void loadReceipt(Order order, Product product, PaymentSummary paymentSummary, String recipient, String fundSource);

    void shareOrderCoupon();
}
