package core.app.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.OtpResponse;
import com.ixmemex.data.api.model.ResendOtpRequest;
import com.ixmemex.data.api.model.SessionResponse;
import com.ixmemex.data.api.model.VerifyOtpRequest;

import io.reactivex.rxjava3.core.Single;

/**
 * The one-time code that the backend sent last, for a log in or a registration, and the session
 * that verifying it opens.
 */
public class OtpRepository {

    public enum Flow { LOGIN, REGISTRATION }

    public final IxmeMexClientApi api;
    public Flow flow;
    public String otpId;
    public String mobileNumber;
    public SessionResponse session;

    public OtpRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    /** Remembers the code the backend just sent, so the OTP screen verifies against it. */
    public void expect(Flow flow, OtpResponse response, String mobileNumber) {
        this.flow = flow;
        this.otpId = response.otpId;
        this.mobileNumber = mobileNumber;
    }

    public Single<SessionResponse> verify(String code) {
        VerifyOtpRequest request = new VerifyOtpRequest(otpId, code);
        Single<SessionResponse> call = flow == Flow.REGISTRATION
                ? api.verifyRegistrationOtp(request) : api.verifyLoginOtp(request);
        return call.doOnSuccess(response -> {
            session = response;
            otpId = null;
        });
    }

    /** Asks the backend to send a new code for the same request. */
    public Single<OtpResponse> resend() {
        ResendOtpRequest request = new ResendOtpRequest(otpId);
        return flow == Flow.REGISTRATION ? api.resendRegistrationOtp(request) : api.resendLoginOtp(request);
    }
}
