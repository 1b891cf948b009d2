package app.core.data.repository;

import com.ixmemex.data.api.IxmeMexClientApi;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/** The countries an address may name, from the backend's shared form lists. */
public class ReferenceDataRepository {

    public final IxmeMexClientApi api;

    public ReferenceDataRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<List<String>> getCountries() {
        return api.getEkycOptions().map(options -> options.countries);
    }
}
