package core.app.feature.login.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import core.app.feature.login.presenter.LandingScreenPresenter;
import core.app.feature.login.view.contract.LandingView;

/**
 * Log in leaves the landing screen for the login form, the intro replaces the landing screen with
 * the wizard, and Register leaves it for the welcome flow.
 */
public class LandingScreenPresenterImpl extends BasePresenter<LandingView> implements LandingScreenPresenter {

    public final AppConfig appConfig;

    public LandingScreenPresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void onViewReady() {
        view.showLanding();
    }

    @Override
    public void onLoginClicked() {
        view.closeLanding();
    }

    @Override
    public void onViewIntroClicked() {
        view.finishLanding();
    }

    @Override
    public void onRegisterClicked() {
        view.dismissIntro();
    }
}
