/*
 * Backs the login code screen. onProceed checks the code's length locally and only then sends it
 * to be verified; a session that comes back has its account saved before the view moves on. Resend
 * only reports failures. Requests run on the io scheduler with results on the main thread, and
 * only the view receives them.
 */
package core.app.mvp.login.presenter.impl;

import android.text.format.DateUtils;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.shared.base.OtpPresenter;
import core.app.domain.repository.EkycProfileStore;
import core.app.domain.repository.OtpRepository;
import core.app.mvp.login.view.fragment.otp.OtpFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Verifies the typed code with the backend; a right code opens the session and keeps the
 * account's profile, a wrong one is shown with the backend's words.
 */
public class LoginOtpPresenterImpl extends BasePresenter<OtpFragment> implements OtpPresenter {

    /**
     * 30 seconds: 30 × 1000 = 30000 ms.
     */
    public static final long RESEND_TIMEOUT_MILLIS = 30 * DateUtils.SECOND_IN_MILLIS;

    /**
     * Its verify and resend calls carry the requests.
     */
    public final OtpRepository otpRepository;
    /**
     * Receives the account of each session that verify returns.
     */
    public final EkycProfileStore ekycProfileStore;

    public LoginOtpPresenterImpl(OtpRepository otpRepository, EkycProfileStore ekycProfileStore) {
        this.otpRepository = otpRepository;
        this.ekycProfileStore = ekycProfileStore;
    }

    @Override
    public void onProceed() {
        // Needs an attached view: it is read without a null check.
        String code = view.getOtpCode();
        // Only the length is checked: "12345" gets the error with no request sent.
        if (code.length() != 6) {
            view.showError(IxmeMexError.create("incomplete_otp", "Please enter the 6-digit code."));
            return;
        }
        addDisposables(otpRepository.verify(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(session -> {
                    // Saved even when the view has gone, so the account is kept however the screen
                    // ended.
                    ekycProfileStore.saveAccount(session.account);
                    if (view != null) {
                        view.onVerified();
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(IxmeMexError.from(throwable));
                    }
                }));
    }

    @Override
    public void onResendRequested() {
        // A successful resend has nothing to show; only failures reach the view.
        addDisposables(otpRepository.resend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, throwable -> {
                    if (view != null) {
                        view.showError(IxmeMexError.from(throwable));
                    }
                }));
    }

    @Override
    public boolean shouldShowOtpLayout() {
        // This screen never shows the presenter-driven OTP layout.
        return false;
    }

    @Override
    public long getResendTimeoutMillis() {
        // How long the screen waits before the user may ask for another code.
        return RESEND_TIMEOUT_MILLIS;
    }
}
