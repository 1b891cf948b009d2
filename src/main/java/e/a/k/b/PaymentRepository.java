package e.a.k.b;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.ShopRequest;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.ProductProviderField;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * What a purchase needs before it is bought: the biller fields its product asks for, and the
 * backend's check and price of what the user entered.
 */
public class PaymentRepository {

    public final IxmeMexClientApi api;

    public PaymentRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<List<ProductProviderField>> getProductFields(String productId) {
        ShopRequest request = new ShopRequest();
        request.productId = productId;
        return api.getShopProductFields(request)
                .map(response -> response.fields != null ? response.fields : new ArrayList<>());
    }

    public Single<PaymentSummary> getPaymentSummary(ShopRequest request) {
        return api.getShopPaymentSummary(request);
    }
}
