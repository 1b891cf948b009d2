package app.core.data.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.UpgradeApplication;

import io.reactivex.rxjava3.core.Single;

/** The signed-in user's Upgrade Plus application at the backend, once it is filed. */
public class UpgradeRepository {

    public final IxmeMexClientApi api;

    public UpgradeRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    /** The filed application; its status is "none" when there is none. */
    public Single<UpgradeApplication> getApplication() {
        return api.getUpgradeApplication();
    }

    /** Has the application's confirmation sent again. */
    public Single<UpgradeApplication> resendConfirmation() {
        return api.resendUpgradeConfirmation();
    }
}
