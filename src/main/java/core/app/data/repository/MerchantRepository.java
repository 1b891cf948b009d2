package core.app.data.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.MerchantPaymentRequest;
import com.ixmemex.domain.model.MerchantPayment;

import io.reactivex.rxjava3.core.Single;

/**
 * The QR merchant payments on the backend: a dynamic code's payment looked up, and a payment made.
 */
public class MerchantRepository {

    private final IxmeMexClientApi api;

    public MerchantRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    /** The payment a merchant created (merchant, amount) under {@code paymentId}. */
    public Single<MerchantPayment> getPayment(String paymentId) {
        return api.getMerchantPayment(paymentId);
    }

    /** Pays {@code payment}: the answer is the paid payment with its reference and the balance left. */
    public Single<MerchantPayment> pay(MerchantPayment payment) {
        return api.payMerchant(new MerchantPaymentRequest(payment.merchantId, payment.paymentId, payment.amount));
    }
}
