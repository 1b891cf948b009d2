package app.core.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/** The choices the backend offers for the forms' countries (the account forms' shared lists). */
public class CountryRepository {

    public final IxmeMexClientApi api;

    public CountryRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<List<String>> getAll() {
        return api.getEkycOptions().map(options -> options.countries);
    }
}
