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
}
