package mobile.app.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.LoansResponse;

import io.reactivex.rxjava3.core.Single;

/**
 * The account's loans and offers, fetched from the backend each time the list shows.
 */
public class LoanRemoteSource {

    public final IxmeMexClientApi api;

    public LoanRemoteSource(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<LoansResponse> getLoans() {
        return api.getLoans();
    }
}
