package app.core.data.service;

import com.ixmemex.data.api.IxmeMexClientApi;

import io.reactivex.rxjava3.core.Single;

/** Asks the backend to send the eKYC validation code again. */
public class ApiService {

    public final IxmeMexClientApi api;

    public ApiService(IxmeMexClientApi api) {
        this.api = api;
    }

    /** The new code, which the backend also sends by SMS. */
    public Single<String> resendValidationCode() {
        return api.resendEkycValidationCode().map(response -> response.validationCode);
    }
}
