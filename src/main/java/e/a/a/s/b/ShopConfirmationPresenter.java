package e.a.a.s.b;

import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.s.c.d.ShopConfirmationView;

/** The agent shop's confirmation: shows the priced sale and buys it. */
public interface ShopConfirmationPresenter extends ViewAttachablePresenter<ShopConfirmationView> {

    void load(Product product, PaymentSummary paymentSummary);

    void confirmPurchase();

    void destroy();
}
