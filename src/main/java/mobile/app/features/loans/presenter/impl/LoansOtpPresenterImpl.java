/*
 * Drives the loan SMS-code screen. initialize stores the offer and the code's reference id and
 * shows the masked mobile number. verifyOtp sends the typed code with that id, and requestNewOtp
 * applies again for the same product and keeps the new reference id. Results are handled on the
 * main thread and dropped once the view is gone. The shared OTP hooks send proceed to verifyOtp,
 * always show the code layout and set a 30-second resend wait.
 */
package mobile.app.features.loans.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.LoanProductDetails;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import e.a.k.b.LoanRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;
import mobile.app.domain.repository.OtpRemoteSource;
import mobile.app.features.loans.presenter.LoansOtpPresenter;
import mobile.app.features.loans.view.contract.LoansOtpView;

/**
 * Has the backend check the code the user typed (the loan is then made), or send a new one. A code that
 * expired, or a request used up by wrong codes, ends with its own message; a wrong code may be typed again.
 */
public class LoansOtpPresenterImpl extends BasePresenter<LoansOtpView> implements LoansOtpPresenter {

    /** How long before a new code may be asked for. */
    static final long RESEND_TIMEOUT_MILLIS = 30_000L;

    public final OtpRemoteSource otpRemoteSource;
    public final LoanRepository loanRepository;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errors;
    /**
     * Set by initialize; requestNewOtp reads its productKey.
     */
    public LoanProductDetails details;
    /**
     * Set by initialize and replaced after each successful new-code request; verifyOtp always
     * sends the current value.
     */
    public String otpId;

    public LoansOtpPresenterImpl(OtpRemoteSource otpRemoteSource, LoanRepository loanRepository, AppConfig appConfig,
            Subject<IxmeMexError> errors) {
        this.otpRemoteSource = otpRemoteSource;
        this.loanRepository = loanRepository;
        this.appConfig = appConfig;
        this.errors = errors;
    }

    @Override
    public void initialize(LoanProductDetails loanProductDetails, String otpId) {
        details = loanProductDetails;
        this.otpId = otpId;
        String number = loanProductDetails.mobileNumber;
        // Numbers shorter than 8 characters are shown whole. Otherwise up to 4 characters, and at
        // most (length−1)/2, stay at each end. "09171234567" (11) keeps 4 and shows "0917***4567",
        // and "12345678" keeps 3 and shows "123***678".
        view.showOtpSpiel(number == null || number.length() < 8 ? String.valueOf(number)
                : number.substring(0, Math.min(4, (number.length() - 1) / 2)) + "***"
                        + number.substring(number.length() - Math.min(4, (number.length() - 1) / 2)));
        view.showVerifyLabel();
        view.hideCallSupport();
    }

    @Override
    public void verifyOtp() {
        // The code is read from the view at call time.
        addDisposables(otpRemoteSource.verify(otpId, view.getOtpCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(verified -> {
                    if (view != null) {
                        view.onLoansVerified(details, verified);
                    }
                }, error -> {
                    if (view == null) {
                        return;
                    }
                    IxmeMexError e = IxmeMexError.from(error);
                    // An expired code gets the timeout message; a locked or unknown application
                    // gets the locked message. Every other error uses the generic display, after
                    // which the user may type again.
                    if ("otp_expired".equals(e.code())) {
                        view.showTimeoutError();
                    } else if ("otp_locked".equals(e.code()) || "unknown_application".equals(e.code())) {
                        view.showLockedError();
                    } else {
                        view.showError(e);
                    }
                }));
    }

    @Override
    public void requestNewOtp() {
        addDisposables(otpRemoteSource.requestNewOtp(details.productKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(application -> otpId = application.referenceId, error -> {
                    if (view != null) {
                        view.showError(IxmeMexError.from(error));
                    }
                }));
    }

    /** The shared screen's resend: the loan screen asks for its new code itself (requestNewOtp, with the offer). */
    @Override
    public void onResendRequested() {
    }

    @Override
    public void onProceed() {
        // The shared screen's proceed action is verification.
        verifyOtp();
    }

    @Override
    public boolean shouldShowOtpLayout() {
        return true;
    }

    @Override
    public long getResendTimeoutMillis() {
        return RESEND_TIMEOUT_MILLIS;
    }
}
