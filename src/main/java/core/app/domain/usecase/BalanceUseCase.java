package core.app.domain.usecase;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.domain.model.Amount;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The signed-in account's wallet balance, as the backend tells it now. */
public class BalanceUseCase {

    public final IxmeMexClientApi api;

    public BalanceUseCase(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<Amount> getBalance() {
        return api.getBalance().map(response -> response.balance).subscribeOn(Schedulers.io());
    }
}
