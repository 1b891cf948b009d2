/*
 * Sends log in and registration requests through the API and, only when one succeeds, tells the
 * OtpRepository to expect a code for that flow, passing along the response and the mobile number
 * used.
 */
package core.app.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.LoginRequest;
import com.ixmemex.data.api.model.OtpResponse;
import com.ixmemex.data.api.model.RegistrationRequest;

import io.reactivex.rxjava3.core.Single;

/**
 * Log in and registration against the backend. Both end in a code sent by SMS, which the
 * {@link OtpRepository} then verifies.
 */
public class AuthRepository {

    public final IxmeMexClientApi api;
    public final OtpRepository otpRepository;

    public AuthRepository(IxmeMexClientApi api, OtpRepository otpRepository) {
        this.api = api;
        this.otpRepository = otpRepository;
    }

    /**
     * Nothing is sent until the returned Single is subscribed, and on failure doOnSuccess does not
     * run, so the OtpRepository is left unchanged.
     */
    public Single<OtpResponse> login(String mobileNumber, String password) {
        return api.login(new LoginRequest(mobileNumber, password))
                .doOnSuccess(response -> otpRepository.expect(OtpRepository.Flow.LOGIN, response, mobileNumber));
    }

    /**
     * The number handed to the OtpRepository is taken from the request itself.
     */
    public Single<OtpResponse> register(RegistrationRequest request) {
        return api.register(request)
                .doOnSuccess(response -> otpRepository.expect(
                        OtpRepository.Flow.REGISTRATION, response, request.mobileNumber));
    }
}
