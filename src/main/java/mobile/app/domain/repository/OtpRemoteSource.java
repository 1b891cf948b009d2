package mobile.app.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.LoanRequest;
import com.ixmemex.domain.model.VerifyLoans;

import app.core.domain.model.LoanApplication;
import io.reactivex.rxjava3.core.Single;

/**
 * The SMS code of a loan application: checked by the backend, or sent again with a new application.
 */
public class OtpRemoteSource {

    public final IxmeMexClientApi api;

    public OtpRemoteSource(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<VerifyLoans> verify(String otpId, String code) {
        LoanRequest request = new LoanRequest();
        request.otpId = otpId;
        request.code = code;
        return api.verifyLoan(request);
    }

    /** A new code: the application is made again, and its new reference replaces the old. */
    public Single<LoanApplication> requestNewOtp(String productKey) {
        LoanRequest request = new LoanRequest();
        request.productKey = productKey;
        return api.applyForLoan(request);
    }
}
