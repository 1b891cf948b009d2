package core.app.feature.login.presenter.impl;

import android.text.format.DateUtils;

import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.AnalyticsEvent;
import app.core.data.config.AppConfig;
import core.app.domain.repository.AuthRepository;
import core.app.domain.repository.EkycProfileStore;
import core.app.domain.repository.OtpRepository;
import core.app.feature.login.presenter.VerifyRegistrationPresenter;
import core.app.feature.login.view.contract.OtpVerificationView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Verifies the code that the registration request had the backend text. A right code creates the
 * account: it is kept on the device and the registration is done.
 */
public class VerifyRegistrationPresenterImpl extends BasePresenter<OtpVerificationView>
        implements VerifyRegistrationPresenter {

    /** The code in the SMS text, e.g. "Your IxmeMex code is 123456". */
    public static final Pattern SMS_CODE = Pattern.compile("\\b(\\d{6})\\b");

    public final EkycProfileStore ekycProfileStore;
    public final OtpRepository otpRepository;
    public final AppConfig appConfig;
    public final AuthRepository authRepository;

    public VerifyRegistrationPresenterImpl(EkycProfileStore ekycProfileStore, OtpRepository otpRepository,
            AppConfig appConfig, AuthRepository authRepository) {
        this.ekycProfileStore = ekycProfileStore;
        this.otpRepository = otpRepository;
        this.appConfig = appConfig;
        this.authRepository = authRepository;
    }

    @Override
    public void start() {
        // The registration request has just had the code sent.
        view.setDescription(otpRepository.mobileNumber);

        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.REGISTRATION)
                .setScreen(AnalyticsEvent.AnalyticsScreen.OTP);
        event.action = AnalyticsEvent.EventAction.SUCCESS;
        view.onOtpStart(event);
    }

    @Override
    public boolean shouldShowOtpLayout() {
        return true;
    }

    @Override
    public long getResendTimeoutMillis() {
        return DateUtils.MINUTE_IN_MILLIS;
    }

    @Override
    public void onProceed() {
        submitCode();
    }

    @Override
    public void onResendRequested() {
        // The resend link is the screen's: it answers by asking for a new code (resendCode).
        view.onResendRequested();
    }

    @Override
    public void verifyCode(String message) {
        Matcher matcher = SMS_CODE.matcher(message != null ? message : "");
        if (matcher.find()) {
            view.fillDigits(matcher.group(1));
            verify(matcher.group(1));
        }
    }

    @Override
    public void submitCode() {
        verify(view.getOtpCode());
    }

    public void verify(String code) {
        addDisposables(otpRepository.verify(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(session -> {
                    ekycProfileStore.saveAccount(session.account);
                    view.hideProgress();
                    view.onRegistrationVerified();
                }, error -> {
                    view.hideProgress();
                    if (error instanceof HttpException) {
                        // The backend's own answer, e.g. a wrong code.
                        view.showIxmeMexError(IxmeMexError.from(error));
                    } else {
                        view.showIxmeMexErrorWithTitle(IxmeMexError.from(error));
                    }
                }));
    }

    @Override
    public void resendCode() {
        addDisposables(otpRepository.resend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> view.hideProgress(), error -> {
                    view.hideProgress();
                    // No new code was sent: the dialogs offer to try sending again.
                    if (error instanceof HttpException || error instanceof IOException) {
                        view.showMessageDialog(IxmeMexError.from(error).message());
                    } else {
                        view.showGenericError();
                    }
                }));
    }
}
