package app.main.data.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.UpgradeApplication;

import io.reactivex.rxjava3.core.Single;

/** The filed Upgrade Plus application (personal, address, work and ID details) as the backend keeps it. */
public class EmploymentRepository {

    public final IxmeMexClientApi api;

    public EmploymentRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    /** The application; its status is "none" when there is none. */
    public Single<UpgradeApplication> getApplication() {
        return api.getUpgradeApplication();
    }
}
