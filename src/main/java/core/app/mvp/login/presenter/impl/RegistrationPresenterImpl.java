package core.app.mvp.login.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import core.app.domain.repository.OtpRepository;
import core.app.mvp.login.presenter.RegistrationPresenter;
import core.app.mvp.login.view.contract.RegistrationView;

/**
 * Starts registration on the form. Cancelling forgets the code that a registration request had
 * the backend send, so a later Continue asks for a fresh one.
 */
public class RegistrationPresenterImpl extends BasePresenter<RegistrationView> implements RegistrationPresenter {

    public final AppConfig appConfig;
    public final OtpRepository otpRepository;

    public RegistrationPresenterImpl(AppConfig appConfig, OtpRepository otpRepository) {
        this.appConfig = appConfig;
        this.otpRepository = otpRepository;
    }

    @Override
    public void loadInitialScreen() {
        view.showRegistrationFragment();
    }

    @Override
    public void cancelRegistration() {
        // The repository is shared with login: only a pending registration code is dropped.
        if (otpRepository.flow == OtpRepository.Flow.REGISTRATION) {
            otpRepository.flow = null;
            otpRepository.otpId = null;
            otpRepository.mobileNumber = null;
        }
    }
}
