package app.core.domain.usecase;

import com.ixmemex.data.api.IxmeMexClientApi;

import java.math.BigDecimal;

import io.reactivex.rxjava3.core.Single;

/**
 * What a payment may spend: the wallet's balance, the most an amount may be.
 */
public class PaymentUseCase {

    private final IxmeMexClientApi api;

    public PaymentUseCase(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<BigDecimal> getBalance() {
        return api.getBalance().map(response -> new BigDecimal(response.balance.value));
    }
}
