package app.core.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.ReferralCodeResponse;

import io.reactivex.rxjava3.core.Single;

/**
 * The signed-in account's own invite code, which friends enter when they sign up.
 */
public class ReferralRepository {

    public final IxmeMexClientApi api;

    public ReferralRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<String> getReferralCode() {
        return api.getReferralCode().map(response -> response.inviteCode);
    }
}
