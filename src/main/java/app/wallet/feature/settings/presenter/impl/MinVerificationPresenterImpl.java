/*
 * Runs the code step of a mobile-number change: it asks the backend for a code, checks the code
 * the user entered, resends codes, and sends each backend error to one of three view methods by
 * its error code. Each call runs on the io scheduler and reports on the main thread, and its
 * subscription goes to the base presenter's disposables. The otpId is the shared state: the first
 * request's answer or the fragment sets it, a resend replaces it, and onProceed needs it.
 * Callbacks check that a view is still attached before using it.
 */
package app.wallet.feature.settings.presenter.impl;

import android.text.format.DateUtils;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.domain.repository.AccountRepository;
import app.core.shared.base.OtpPresenter;
import app.wallet.feature.settings.view.fragment.main.MinVerificationFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The code step of a change of mobile number: the backend sends a code to the new number, and
 * the right code moves the account there. A change the backend no longer takes (expired, or the
 * number taken meanwhile) sends the user back to the number screen.
 */
public class MinVerificationPresenterImpl extends BasePresenter<MinVerificationFragment> implements OtpPresenter {

    /**
     * The resend link waits 30 × 1000 = 30000 ms, which getResendTimeoutMillis hands to the
     * screen.
     */
    public static final long RESEND_TIMEOUT_MILLIS = 30 * DateUtils.SECOND_IN_MILLIS;

    public final AccountRepository accountRepository;
    public final Subject<IxmeMexError> errorSubject;
    /** The code sent last; null until the backend sent one. */
    public String otpId;
    /**
     * Kept so that a resend asked for before any code came can repeat the first request with the
     * same values.
     */
    private String requestId;
    private String mobileNumber;

    public MinVerificationPresenterImpl(AccountRepository accountRepository, Subject<IxmeMexError> errorSubject) {
        this.accountRepository = accountRepository;
        this.errorSubject = errorSubject;
    }

    /** Asks the backend to send a code to the new number of the change {@code requestId}. */
    public void requestCode(String requestId, String mobileNumber) {
        this.requestId = requestId;
        this.mobileNumber = mobileNumber;
        addDisposables(accountRepository.requestMobileNumberChange(requestId, mobileNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    otpId = response.otpId;
                    if (view != null) {
                        view.onCodeSent();
                    }
                }, this::onError));
    }

    @Override
    public void onProceed() {
        String code = view.getOtpCode();
        // A code that is not exactly six characters (for example "12345"), or no code sent yet,
        // shows the incomplete-code message and makes no call.
        if (code.length() != 6 || otpId == null) {
            view.showIncompleteCode();
            return;
        }
        addDisposables(accountRepository.verifyMobileNumberChange(otpId, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view != null) {
                        view.onVerified(response.mobileNumber);
                    }
                }, this::onError));
    }

    @Override
    public void onResendRequested() {
        // No code has been sent yet, for example because the first request failed, so the change
        // is requested again; before any requestCode call, nothing happens.
        if (otpId == null) {
            if (requestId != null) {
                requestCode(requestId, mobileNumber);
            }
            return;
        }
        addDisposables(accountRepository.resendMobileNumberChange(otpId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> otpId = response.otpId, this::onError));
    }

    private void onError(Throwable throwable) {
        IxmeMexError error = IxmeMexError.from(throwable);
        if (view == null) {
            return;
        }
        // Wrong or expired codes keep the user on this screen, the change errors end the change,
        // and every other code is shown as a failed request.
        switch (error.code()) {
            case "invalid_otp":
            case "otp_expired":
                view.showCodeError(error);
                break;
            case "change_expired":
            case "mobile_number_taken":
            case "same_mobile_number":
            case "invalid_mobile_number":
                view.showChangeError(error);
                break;
            default:
                // An expired session is also published to the shared error subject, and it is
                // still shown here.
                if ("session_expired".equals(error.code())) {
                    errorSubject.onNext(error);
                }
                view.showRequestError(error);
        }
    }

    @Override
    public boolean shouldShowOtpLayout() {
        return false;
    }

    @Override
    public long getResendTimeoutMillis() {
        return RESEND_TIMEOUT_MILLIS;
    }
}
