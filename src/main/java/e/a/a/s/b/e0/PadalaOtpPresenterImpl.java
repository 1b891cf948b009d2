/*
 * load keeps the customer and the verification and fills the form's texts, and both later calls
 * need them. verifyCode sends the entered code with the current verification and gives the result
 * to the view. resendCode swaps in a verification carrying the new code's id, so the next check
 * uses it. The shared OTP form's proceed runs verifyCode, and its resend hook does nothing here.
 */
package e.a.a.s.b.e0;

import com.ixmemex.domain.model.AutoValue_PadalaCustomerVerification;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerVerification;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import core.app.domain.usecase.FavoriteUseCase;
import e.a.a.s.b.PadalaOtpPresenter;
import e.a.a.s.c.d.PadalaOtpView;
import e.a.k.b.PadalaRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The code the backend sent to the customer's number, as the customer reads it to the agent: checked,
 * or sent again (the earlier code then no longer works).
 */
public class PadalaOtpPresenterImpl extends BasePresenter<PadalaOtpView> implements PadalaOtpPresenter {

    /** How long the resend link waits after a code was sent. */
    public static final long RESEND_TIMEOUT_MILLIS = 30_000L;

    public final PadalaRepository padalaRepository;
    public final FavoriteUseCase favoriteUseCase;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;
    public PadalaCustomer customer;
    public PadalaCustomerVerification verification;
    /**
     * True while a check is in flight, so a second tap sends nothing; either outcome clears it.
     */
    private boolean verifying;

    public PadalaOtpPresenterImpl(PadalaRepository padalaRepository, FavoriteUseCase favoriteUseCase,
            AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.padalaRepository = padalaRepository;
        this.favoriteUseCase = favoriteUseCase;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void load(PadalaCustomer customer, PadalaCustomerVerification verification) {
        this.customer = customer;
        this.verification = verification;
        // Trimmed so that an empty part leaves no edge space: "Ana" and "" give "Ana".
        String name = (customer.firstName() + " " + customer.lastName()).trim();
        view.showOtpSpiel(name);
        view.showSubSpiel();
        view.setVerifyButtonLabel();
        view.hideCallSupport();
    }

    @Override
    public void verifyCode() {
        String code = view.getOtpCode();
        // Length is checked before the in-flight flag, so "12345" shows the error even while a
        // check runs.
        if (code.length() != 6) {
            view.showVerifyError();
            return;
        }
        if (verifying) {
            return;
        }
        verifying = true;
        addDisposables(padalaRepository.verifyCode(verification, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(verified -> {
                    // Cleared before the view check, so a reply that comes after detach still
                    // frees the flag.
                    verifying = false;
                    if (view != null) {
                        view.onPadalaVerified(customer, verified);
                    }
                }, throwable -> {
                    verifying = false;
                    if (view != null) {
                        view.showError(IxmeMexError.from(throwable));
                    }
                }));
    }

    @Override
    public void resendCode() {
        addDisposables(padalaRepository.resendCode(verification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(otpId -> verification = new AutoValue_PadalaCustomerVerification(verification.customerId(),
                        otpId, null, null, verification.getFirstName(), verification.getLastName()), throwable -> {
                    // On failure the old verification stays in place.
                    if (view != null) {
                        view.showResendError();
                    }
                }));
    }

    @Override
    public void onResendRequested() {
        // The padala form asks for the new code itself (resendCode), after the shared form's link.
    }

    @Override
    public void onProceed() {
        // Proceed on the shared form goes through the same checks as verify.
        verifyCode();
    }

    @Override
    public boolean shouldShowOtpLayout() {
        return false;
    }

    @Override
    public long getResendTimeoutMillis() {
        return RESEND_TIMEOUT_MILLIS;
    }

    @Override
    public void destroy() {
        // Only detaches the view; the reply handlers' view checks cover requests still running.
        detachView();
    }
}
