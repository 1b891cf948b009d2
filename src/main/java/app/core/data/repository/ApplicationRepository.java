package app.core.data.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.UpgradeApplication;

import io.reactivex.rxjava3.core.Single;

/** Files the Upgrade Plus application. */
public class ApplicationRepository {

    public final IxmeMexClientApi api;

    public ApplicationRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    /** The backend's reference id for the filed application. */
    public Single<String> submit(UpgradeApplication application) {
        return api.submitUpgradeApplication(application).map(filed -> filed.referenceId);
    }
}
