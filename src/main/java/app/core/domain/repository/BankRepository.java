/*
 * Fetches the backend's bank list and hands it on as a list of its own, with the request
 * subscribed on RxJava's io scheduler.
 */
package app.core.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.domain.model.Bank;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The banks a transfer can go to, as the backend lists them. */
public class BankRepository {

    public final IxmeMexClientApi api;

    public BankRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<List<Bank>> getBanks() {
        // The response's banks are copied into a new ArrayList, and the cast types the Single's
        // value as List<Bank>.
        return api.getBanks()
                .map(response -> (List<Bank>) new ArrayList<Bank>(response.banks))
                .subscribeOn(Schedulers.io());
    }
}
