package core.app.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.AccountResponse;
import com.ixmemex.data.api.model.LoginRequest;
import com.ixmemex.data.api.model.SessionResponse;

import io.reactivex.rxjava3.core.Single;

/**
 * The credentials of the signed-in user: the password asked again once the app locked the session
 * for idling, and the session forgotten when the user switches account.
 */
public class CredentialsRepository {

    public final IxmeMexClientApi api;
    public final OtpRepository otpRepository;

    public CredentialsRepository(IxmeMexClientApi api, OtpRepository otpRepository) {
        this.api = api;
        this.otpRepository = otpRepository;
    }

    /** The account whose session is signed in, or null when no one is. */
    public AccountResponse getAccount() {
        SessionResponse session = otpRepository.session;
        return session != null ? session.account : null;
    }

    /** Checks the password with the backend; the fresh session it answers with replaces the locked one. */
    public Single<SessionResponse> relogin(String password) {
        return api.relogin(new LoginRequest(getAccount().mobileNumber, password))
                .doOnSuccess(session -> otpRepository.session = session);
    }

    /** Signs the user out on this device: the app then asks for a full log in. */
    public void clear() {
        otpRepository.session = null;
    }
}
