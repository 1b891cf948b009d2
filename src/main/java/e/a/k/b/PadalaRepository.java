package e.a.k.b;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.domain.model.AutoValue_VerifyPadalaCode;
import com.ixmemex.domain.model.PadalaCustomerVerification;
import com.ixmemex.domain.model.VerifyPadalaCode;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Single;

/** The padala customer's SMS code: checking what the customer read to the agent, and sending a new one. */
public class PadalaRepository {

    public final IxmeMexClientApi api;

    public PadalaRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    /** Checks {@code code} against the verification's code request. */
    public Single<VerifyPadalaCode> verifyCode(PadalaCustomerVerification verification, String code) {
        Map<String, String> body = new HashMap<>();
        body.put("otpId", verification.verificationCode());
        body.put("code", code);
        return api.verifyPadalaCode(body)
                .map(response -> new AutoValue_VerifyPadalaCode(response.code, response.referenceNumber, response.amount));
    }

    /** Sends the customer a new code; gives the new request's id, which replaces the old one. */
    public Single<String> resendCode(PadalaCustomerVerification verification) {
        Map<String, String> body = new HashMap<>();
        body.put("otpId", verification.verificationCode());
        return api.resendPadalaCode(body).map(response -> response.otpId);
    }
}
