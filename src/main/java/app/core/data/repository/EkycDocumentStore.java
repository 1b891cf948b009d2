package app.core.data.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.EkycApplicationResponse;
import com.ixmemex.data.api.model.EkycOptionsResponse;
import com.ixmemex.domain.model.EkycAccountType;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * The eKYC flow's reads from the backend: the forms' choice lists and the accepted ID types (both
 * kept once fetched, as every step of the flow asks again), and the user's filed application.
 */
public class EkycDocumentStore {

    public final IxmeMexClientApi api;
    private EkycOptionsResponse options;
    private List<EkycAccountType> idTypes;

    public EkycDocumentStore(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<EkycOptionsResponse> getOptions() {
        if (options != null) {
            return Single.just(options);
        }
        return api.getEkycOptions().doOnSuccess(response -> options = response);
    }

    public Single<List<EkycAccountType>> getIdTypes() {
        if (idTypes != null) {
            return Single.just(idTypes);
        }
        return api.getEkycIdTypes().map(response -> response.idTypes).doOnSuccess(types -> idTypes = types);
    }

    /** The user's application: status "none" when there is none, "pending" while it is checked,
     * "for_video_call" once checked. */
    public Single<EkycApplicationResponse> getApplication() {
        return api.getEkycApplication();
    }

    /** A new validation code for the video call, which the backend also sends by SMS. */
    public Single<EkycApplicationResponse> resendValidationCode() {
        return api.resendEkycValidationCode();
    }
}
