package core.app.feature.shop.presenter;

import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.shop.view.contract.ShopConfirmationView;

/** The confirmation of a shop purchase: shows the priced summary, and Buy buys it. */
public interface ShopConfirmationPresenter extends ViewAttachablePresenter<ShopConfirmationView> {

    void initialize(Product product, PaymentSummary paymentSummary);

    void buy();
}
