package e.a.k.b;

import com.ixmemex.data.api.IxmeMexClientApi;

/**
 * The orders the signed-in account placed (shop items, loads, vouchers) and their payment.
 */
public class OrderRepository {

    public final IxmeMexClientApi api;

    public OrderRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    /** Buys the purchase that {@code referenceNumber} priced; the backend debits the balance. */
    public io.reactivex.rxjava3.core.Single<com.ixmemex.domain.model.Order> placeOrder(String referenceNumber) {
        com.ixmemex.data.api.model.ShopRequest request = new com.ixmemex.data.api.model.ShopRequest();
        request.referenceNumber = referenceNumber;
        return api.placeShopOrder(request);
    }
    /** Checks and prices an agent shop sale. */
    public io.reactivex.rxjava3.core.Single<com.ixmemex.domain.model.PaymentSummary> getNegosyoPaymentSummary(
            com.ixmemex.data.api.model.NegosyoShopRequest request) {
        return api.getNegosyoShopSummary(request);
    }

    /** Buys the agent shop sale that {@code referenceNumber} priced, from the agent's wallet. */
    public io.reactivex.rxjava3.core.Single<com.ixmemex.domain.model.Order> placeNegosyoOrder(String referenceNumber) {
        com.ixmemex.data.api.model.NegosyoShopRequest request = new com.ixmemex.data.api.model.NegosyoShopRequest();
        request.referenceNumber = referenceNumber;
        return api.placeNegosyoShopOrder(request);
    }
}
