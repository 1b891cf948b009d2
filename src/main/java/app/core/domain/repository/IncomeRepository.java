package app.core.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/** The choices the backend offers for the forms' incomeSources (the account forms' shared lists). */
public class IncomeRepository {

    public final IxmeMexClientApi api;

    public IncomeRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<List<String>> getAll() {
        return api.getEkycOptions().map(options -> options.incomeSources);
    }
}
