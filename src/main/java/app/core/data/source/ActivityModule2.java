package app.core.data.source;

import com.ixmemex.data.api.IxmeMexClientApi;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/** The countries an address may name and the nationalities a person may have, from the backend's shared form lists. */
public class ActivityModule2 {

    public final IxmeMexClientApi api;

    public ActivityModule2(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<List<String>> getCountries() {
        return api.getEkycOptions().map(options -> options.countries);
    }

    public Single<List<String>> getNationalities() {
        return api.getEkycOptions().map(options -> options.nationalities);
    }
}
